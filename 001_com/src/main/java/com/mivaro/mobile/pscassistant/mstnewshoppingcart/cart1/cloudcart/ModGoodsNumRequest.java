/*
 * Posts caller-supplied form pairs to the cloud cart's modGoodsNum.tk path under
 * UrlConfig.SERVER_URL and parses the JSON reply into an MSTCartOneInfoResp wrapped in a
 * BasicNetResult. The body is whatever list setRequestParams last stored, so that call comes
 * before sending. onNetResponse forwards replies to parseResponse, and onNetErrorResponse maps
 * transport errors to a failed result. Robust PatchProxy checks let a hot patch replace the URL,
 * the parsing and the error handling.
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
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTCartOneInfoResp;

import java.util.List;

import org.json.JSONObject;

public class ModGoodsNumRequest extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setRequestParams runs. getRequestBody returns it unchanged.
     */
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
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24195, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The relative path is appended to the base with no separator of its own, so SERVER_URL
        // must end in a slash.
        StringBuffer stringBuffer = new StringBuffer(UrlConfig.SERVER_URL);
        stringBuffer.append("pos-cart/cloudCartOne/modGoodsNum.tk");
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
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 24196, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        super.parseResponse(jsonObject);
        try {
            // The reply is parsed as MSTCartOneInfoResp. That object travels with the result
            // whether or not the code check passes.
            MSTCartOneInfoResp infoResp = JsonParser.parseJson(jsonObject, MSTCartOneInfoResp.class);
            // For example, code "000000" yields success, while a reply lacking a code yields false
            // because "000000".equals(null) is false.
            if (infoResp != null && "000000".equals(infoResp.getCode())) {
                return new BasicNetResult(true, infoResp);
            } else {
                return new BasicNetResult(false, infoResp);
            }
        } catch (Exception e) {
            // Parse exceptions are printed and give a failed result without a response object.
            e.printStackTrace();

            return new BasicNetResult(false);
        }
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 24197, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        super.onNetErrorResponse(error);
        return new BasicNetResult(false);
    }

}
