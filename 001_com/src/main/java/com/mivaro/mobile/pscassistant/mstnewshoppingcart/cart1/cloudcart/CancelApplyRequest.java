/*
 * Posts caller-supplied form pairs to the cloud cart's cancelApply.tk path under
 * UrlConfig.SERVER_URL and turns the JSON reply into a BasicNetResult carrying an
 * MSTNewApplyAuthorizeResp. Parameters must be set with setRequestParams before the request goes
 * out. A reply passes from onNetResponse to parseResponse, and a transport error goes to
 * onNetErrorResponse, which gives a failed result. Robust PatchProxy checks at the top of the
 * patchable methods let a hot patch replace their results.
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
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTNewApplyAuthorizeResp;

import java.util.List;

import org.json.JSONObject;

public class CancelApplyRequest extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<NameValuePair> requestParams;

    @Override
    public int getMethod() {
        return Method.POST;
    }


    public void setRequestParams(List<NameValuePair> requestParams) {
        this.requestParams = requestParams;
    }

    @Override
    public String getUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24189, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The path has no leading slash, so the URL is well formed only when SERVER_URL ends with
        // one.
        StringBuffer stringBuffer = new StringBuffer(UrlConfig.SERVER_URL);
        stringBuffer.append("pos-cart/cloudCartOne/cancelApply.tk");
        return stringBuffer.toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        return requestParams;
    }

    @Override
    public SuningNetResult onNetResponse(Object result) {
        // The reply must be a JSONObject. This cast lies outside parseResponse's try, so any other
        // type throws rather than yielding a failed result.
        return this.parseResponse((JSONObject) result);
    }

    @Override
    public SuningNetResult parseResponse(JSONObject jsonObject) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 24190, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        // The base class sees the raw JSON first. Its return value is ignored, and the result is
        // built below.
        super.parseResponse(jsonObject);
        try {
            MSTNewApplyAuthorizeResp mstNewApplyAuthorize = JsonParser.parseJson(jsonObject, MSTNewApplyAuthorizeResp.class);
            // For example, code "000000" gives success with the parsed bean, while a missing code
            // fails because "000000".equals(null) is false.
            if (mstNewApplyAuthorize != null && "000000".equals(mstNewApplyAuthorize.getCode())) {
                return new BasicNetResult(true, mstNewApplyAuthorize);
            } else {
                return new BasicNetResult(false, mstNewApplyAuthorize);
            }
        } catch (Exception e) {
            e.printStackTrace();

            return new BasicNetResult(false);
        }
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 24191, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        super.onNetErrorResponse(error);
        return new BasicNetResult(false);
    }

}
