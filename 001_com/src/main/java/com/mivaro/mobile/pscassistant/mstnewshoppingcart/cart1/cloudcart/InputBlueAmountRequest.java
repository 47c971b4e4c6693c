/*
 * Posts caller-supplied form pairs to the cloud cart's inputBlueA.tk path under
 * UrlConfig.SERVER_URL and turns the JSON reply into a BasicNetResult carrying an
 * MSTNewEditBlueAAmountResp. setRequestParams has to run before the request is sent, since the
 * body is exactly the stored list. Replies go through onNetResponse to parseResponse, and
 * transport errors go through onNetErrorResponse. A Robust PatchProxy check at the top of each
 * patchable method lets a hot patch supply the result.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.cloudcart;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTNewEditBlueAAmountResp;

import java.util.List;

import org.json.JSONObject;

public class InputBlueAmountRequest extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<NameValuePair> requestParams;

    @Override
    public int getMethod() {
        return Method.POST;
    }

    /**
     * Stores the reference, not a copy. Any edits the caller makes before the body is read are
     * sent too.
     */
    public void setRequestParams(List<NameValuePair> requestParams) {
        this.requestParams = requestParams;
    }

    @Override
    public String getUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24192, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        StringBuffer stringBuffer = new StringBuffer(UrlConfig.SERVER_URL);
        stringBuffer.append("pos-cart/cloudCartOne/inputBlueA.tk");
        return stringBuffer.toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        return requestParams;
    }

    @Override
    public SuningNetResult onNetResponse(Object result) {
        return this.parseResponse((JSONObject) result);
    }

    @Override
    public SuningNetResult parseResponse(JSONObject jsonObject) {
        // When a hot patch covers parseResponse, its value is returned, and neither the base class
        // nor the parser below runs.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 24193, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        super.parseResponse(jsonObject);
        try {
            MSTNewEditBlueAAmountResp editBlueAAmountResp = JsonParser.parseJson(jsonObject, MSTNewEditBlueAAmountResp.class);
            // Only a non-null response with code "000000" succeeds. Otherwise the result is false
            // but keeps the parsed response, which may be null.
            if (editBlueAAmountResp != null && "000000".equals(editBlueAAmountResp.getCode())) {
                return new BasicNetResult(true, editBlueAAmountResp);
            } else {
                return new BasicNetResult(false, editBlueAAmountResp);
            }
        } catch (Exception e) {
            e.printStackTrace();

            return new BasicNetResult(false);
        }
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 24194, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        // After the base class sees the error, a bare failed result is returned, so callers get no
        // parsed response on this path.
        super.onNetErrorResponse(error);
        return new BasicNetResult(false);
    }

}
