/*
 * Sends the reset-password flow's requests: validating the reset rule, checking a quick card,
 * setting a new payment password and setting a sim password. Each request method puts its fields
 * in a map, serializes it to JSON with fastjson and encrypts it with PayCrypto into a single
 * "data" parameter. It then queues a POST on NetManager against PayConfig's baseUrl. A dedicated
 * Response.Listener turns each reply into the type its observer expects and calls onUpdate;
 * callers register observers and merchant order ids through setters before sending.
 */
package com.mivaro.mobile.paysdk.kernel.password.request;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.android.volley.Request;
import com.android.volley.Response;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.paysdk.kernel.config.PayConfig;
import com.mivaro.mobile.paysdk.kernel.password.model.ResponseDataBean;
import com.mivaro.mobile.paysdk.kernel.password.model.SpecialSecurityInfoBean;
import com.mivaro.mobile.paysdk.kernel.utils.LogUtils2;
import com.mivaro.mobile.paysdk.kernel.utils.PayCrypto;
import com.mivaro.mobile.paysdk.kernel.utils.net.BaseRequest2;
import com.mivaro.mobile.paysdk.kernel.utils.net.BaseRequest3;
import com.mivaro.mobile.paysdk.kernel.utils.net.NetManager;
import com.mivaro.mobile.paysdk.kernel.utils.net.NetworkObserver;
import com.mivaro.mobile.paysdk.kernel.utils.net.ResponseModels.NetResponse;

import java.util.HashMap;
import java.util.Map;

public class ResetPasswordRequest extends BaseRequest3 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Observers are optional; a listener whose observer is still null drops the response without
     * notice.
     */
    private NetworkObserver<ResponseDataBean> ruleObserver = null;
    private NetworkObserver<ResponseDataBean> quickCardObserver = null;
    private NetworkObserver<ResponseDataBean> resetObserver = null;
    /**
     * Unlike the others, this one receives the whole NetResponse with parsed security info
     * attached, or null on failure.
     */
    private NetworkObserver<NetResponse> securityInfoObserver = null;

    /**
     * The rule and quick card requests read this at send time, so it must be set before them; the
     * two password requests do not send it.
     */
    private String[] merchantOrderIds = null;

    public ResetPasswordRequest() {
    }

    public void setMerchantOrderIds(String[] merchantOrderIds) {
        this.merchantOrderIds = merchantOrderIds;
    }

    public void setRuleObserver(NetworkObserver<ResponseDataBean> ruleObserver) {
        this.ruleObserver = ruleObserver;
    }

    public void setQuickCardObserver(NetworkObserver<ResponseDataBean> quickCardObserver) {
        this.quickCardObserver = quickCardObserver;
    }

    public void setResetObserver(NetworkObserver<ResponseDataBean> resetObserver) {
        this.resetObserver = resetObserver;
    }

    public void setSecurityInfoObserver(NetworkObserver<NetResponse> securityInfoObserver) {
        this.securityInfoObserver = securityInfoObserver;
    }

    //验证忘密规则
    public void requestValidateRule(String payOrderId) {
        if (PatchProxy.proxy(new Object[]{payOrderId}, this, changeQuickRedirect, false, 12311, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // baseUrl is read on each call and the endpoint path is appended directly, so the base
        // must already end with a separator.
        String baseUrl = PayConfig.getInstance().baseUrl;

        Map<String, Object> data = new HashMap<>();
        data.put("payOrderId", payOrderId);
        data.put("merchantOrderIds", merchantOrderIds);

        // With payOrderId "P1" and ids {"a"}, both keys go into one JSON object that is encrypted
        // whole; that string is the only entry put in params.
        String json = JSON.toJSONString(data);
        Map<String, String> params = new HashMap<>();
        params.put("data", PayCrypto.encrypt(json));

        // Replies go to ruleListener, which forwards them to ruleObserver.
        BaseRequest2 request = new BaseRequest2(Request.Method.POST, baseUrl + "sdkResetPwd/getValidateRule.do?", params, ruleListener, this);
        NetManager.getInstance().add(request);
    }

    //校验快捷卡
    public void validateQuickCard(String quickCardNumber, String payOrderId) {
        if (PatchProxy.proxy(new Object[]{quickCardNumber, payOrderId}, this, changeQuickRedirect, false, 12312, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        String baseUrl = PayConfig.getInstance().baseUrl;

        Map<String, Object> data = new HashMap<>();
        // Adds the card number to the same fields the rule request sends, in the same encrypted
        // envelope.
        data.put("cardNo", quickCardNumber);
        data.put("payOrderId", payOrderId);
        data.put("merchantOrderIds", merchantOrderIds);

        String json = JSON.toJSONString(data);
        Map<String, String> params = new HashMap<>();
        params.put("data", PayCrypto.encrypt(json));

        BaseRequest2 request = new BaseRequest2(Request.Method.POST, baseUrl + "sdkResetPwd/validateQuickCard.do?", params, quickCardListener, this);
        NetManager.getInstance().add(request);
    }

    //支付密码修改
    public void resetPassword(String passWord, String pwdType) {
        if (PatchProxy.proxy(new Object[]{passWord, pwdType}, this, changeQuickRedirect, false, 12313, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        String baseUrl = PayConfig.getInstance().baseUrl;

        Map<String, Object> data = new HashMap<>();
        // The password is not transformed here beyond the encryption of the whole JSON payload.
        data.put("passWord", passWord);
        data.put("pwdType", pwdType);

        String json = JSON.toJSONString(data);
        Map<String, String> params = new HashMap<>();
        params.put("data", PayCrypto.encrypt(json));

        BaseRequest2 request = new BaseRequest2(Request.Method.POST, baseUrl + "sdkResetPwd/resetPwd.do?", params, resetListener, this);
        NetManager.getInstance().add(request);
    }

    public void resetSimPassword(String passWord) {
        if (PatchProxy.proxy(new Object[]{passWord}, this, changeQuickRedirect, false, 12314, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        String baseUrl = PayConfig.getInstance().baseUrl;

        Map<String, Object> data = new HashMap<>();
        data.put("passWord", passWord);

        String json = JSON.toJSONString(data);
        Map<String, String> params = new HashMap<>();
        params.put("data", PayCrypto.encrypt(json));

        // Replies go to simPwdListener, which reports through securityInfoObserver instead of a
        // ResponseDataBean observer.
        BaseRequest2 request = new BaseRequest2(Request.Method.POST, baseUrl + "sdkResetPwd/comPwdUserResetSimPwd.do?", params, simPwdListener, this);
        NetManager.getInstance().add(request);
    }

    private Response.Listener<NetResponse> ruleListener = new Response.Listener<NetResponse>() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onResponse(NetResponse response) {
            handleResponse(response);
        }

        public void handleResponse(NetResponse response) {
            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 12315, new Class[]{NetResponse.class}, Void.TYPE).isSupported) {
                return;
            }
            // A null response is dropped rather than reported, so ruleObserver is called only with
            // actual replies.
            if (response != null && ResetPasswordRequest.this.ruleObserver != null) {
                // Only response.getData() is wrapped; the rest of the NetResponse is not passed
                // on.
                ResponseDataBean dataBean = new ResponseDataBean(response.getData());
                ResetPasswordRequest.this.ruleObserver.onUpdate(dataBean);
            }
        }
    };

    private Response.Listener<NetResponse> quickCardListener = new Response.Listener<NetResponse>() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onResponse(NetResponse response) {
            handleResponse(response);
        }

        public void handleResponse(NetResponse response) {
            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 12316, new Class[]{NetResponse.class}, Void.TYPE).isSupported) {
                return;
            }
            // Same pattern as the rule listener: a null response or missing observer ends handling
            // silently.
            if (response != null && ResetPasswordRequest.this.quickCardObserver != null) {
                ResponseDataBean dataBean = new ResponseDataBean(response.getData());
                ResetPasswordRequest.this.quickCardObserver.onUpdate(dataBean);
            }
        }
    };

    private Response.Listener<NetResponse> resetListener = new Response.Listener<NetResponse>() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onResponse(NetResponse response) {
            handleResponse(response);
        }

        public void handleResponse(NetResponse response) {
            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 12317, new Class[]{NetResponse.class}, Void.TYPE).isSupported) {
                return;
            }
            // Same pattern again; resetObserver sees only the wrapped data of a non-null reply.
            if (response != null && ResetPasswordRequest.this.resetObserver != null) {
                ResponseDataBean dataBean = new ResponseDataBean(response.getData());
                ResetPasswordRequest.this.resetObserver.onUpdate(dataBean);
            }
        }
    };

    private Response.Listener<NetResponse> simPwdListener = new Response.Listener<NetResponse>() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onResponse(NetResponse response) {
            handleResponse(response);
        }

        public void handleResponse(NetResponse response) {
            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 12318, new Class[]{NetResponse.class}, Void.TYPE).isSupported) {
                return;
            }
            // Without a registered observer, nothing is parsed at all.
            if (ResetPasswordRequest.this.securityInfoObserver == null) {
                return;
            }
            // A null response is reported as onUpdate(null), unlike the other listeners which drop
            // it; a non-null response with a null body reports nothing.
            if (response == null) {
                ResetPasswordRequest.this.securityInfoObserver.onUpdate(null);
            } else if (response.getBody() != null) {
                LogUtils2.debug("volley", "request\u3000observer  :" + response.getBody().toString());
                try {
                    // SupportNonPublicField lets fastjson fill the bean's non-public fields from
                    // the body's JSON text. The parsed bean is attached to the same response
                    // object that is then forwarded.
                    SpecialSecurityInfoBean temp = JSON.parseObject(response.getBody().toString(), SpecialSecurityInfoBean.class, Feature.SupportNonPublicField);
                    response.setSecurityInfo(temp);
                    ResetPasswordRequest.this.securityInfoObserver.onUpdate(response);
                } catch (Exception e) {
                    LogUtils2.debug("volley", "error\u3000observer  :" + e.getMessage());
                    ResetPasswordRequest.this.securityInfoObserver.onUpdate(null);
                }
            }
        }
    };
}
