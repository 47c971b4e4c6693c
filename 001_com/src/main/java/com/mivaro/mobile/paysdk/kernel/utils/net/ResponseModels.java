package com.mivaro.mobile.paysdk.kernel.utils.net;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.android.volley.VolleyError;
import com.mivaro.mobile.paysdk.kernel.password.model.PaySwitchBean;
import com.mivaro.mobile.paysdk.kernel.password.model.SpecialSecurityInfoBean;
import com.mivaro.mobile.paysdk.kernel.utils.PayCrypto;

import org.json.JSONObject;

/**
 * The answers of the pay servers.
 */
public class ResponseModels {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * One answer: responseCode, responseMsg and responseData. The data starts as the whole answer's
     * JSON; a helper that knows the bean class replaces it with the parsed bean. A request that
     * failed on the way carries its error instead.
     */
    public static class NetResponse {
        private String responseCode;
        private String responseMessage;
        private JSONObject responseJson;
        private Object data;
        private Object body;
        private VolleyError error;
        private SpecialSecurityInfoBean securityInfo;

        public NetResponse() {
        }

        public NetResponse(JSONObject json) {
            responseJson = json;
            responseCode = json.optString("responseCode", null);
            responseMessage = json.optString("responseMsg", null);
            data = json;
        }

        public String getResponseCode() {
            return responseCode;
        }

        public void setResponseCode(String code) {
            responseCode = code;
        }

        public String getCode() {
            return responseCode;
        }

        public String getResponseMessage() {
            return responseMessage;
        }

        public String getResponseMsg() {
            return responseMessage;
        }

        public String getMessage() {
            return responseMessage;
        }

        public void setResponseMessage(String message) {
            responseMessage = message;
        }

        /** The responseData text, decrypted when the server encrypted it; null when absent. */
        public String getResponseDataJson() {
            if (responseJson == null || responseJson.isNull("responseData")) {
                return null;
            }
            Object value = responseJson.opt("responseData");
            if (value instanceof JSONObject) {
                return value.toString();
            }
            String text = String.valueOf(value);
            return TextUtils.isEmpty(text) || text.trim().startsWith("{") ? text : PayCrypto.decrypt(text);
        }

        @SuppressWarnings("unchecked")
        public <T> T getData() {
            return (T) data;
        }

        public <T> T getResponseData() {
            return getData();
        }

        public <T> T getBean() {
            return getData();
        }

        /** The bean a helper parsed responseData into. */
        public void setData(Object value) {
            data = value;
            body = value;
        }

        /**
         * The responseData: its JSON object, or the bean a helper parsed it into; null when the
         * answer has none.
         */
        @SuppressWarnings("unchecked")
        public <T> T getBody() {
            if (body == null) {
                String text = getResponseDataJson();
                try {
                    body = TextUtils.isEmpty(text) ? null : new JSONObject(text);
                } catch (org.json.JSONException e) {
                    body = null;
                }
            }
            return (T) body;
        }

        public SpecialSecurityInfoBean getSecurityInfo() {
            return securityInfo;
        }

        public void setSecurityInfo(SpecialSecurityInfoBean value) {
            securityInfo = value;
        }

        public VolleyError getError() {
            return error;
        }

        public void setError(VolleyError value) {
            error = value;
        }
    }

    /**
     * The pay switches: code and the switch settings.
     */
    public static class SwitchResponse {
        private final String code;
        private final PaySwitchBean switchBean;

        public SwitchResponse(String code, PaySwitchBean switchBean) {
            this.code = code;
            this.switchBean = switchBean;
        }

        public String getCode() {
            return code;
        }

        public PaySwitchBean getSwitchBean() {
            return switchBean;
        }
    }
}
