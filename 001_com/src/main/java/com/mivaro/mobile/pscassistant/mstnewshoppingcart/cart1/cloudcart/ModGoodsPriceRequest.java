/*
 * Posts caller-supplied form pairs to the cloud cart's modGoodsPrice.tk path under
 * UrlConfig.SERVER_URL and wraps the JSON reply, parsed as MSTCartOneInfoResp, in a
 * BasicNetResult. A caller sets the body with setRequestParams, then sends. The reply then moves
 * from onNetResponse into parseResponse, or a transport error moves into onNetErrorResponse. At
 * the top of each patchable method, a Robust PatchProxy check can return a hot patch's value in
 * place of the body.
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

public class ModGoodsPriceRequest extends BaseNetRequest {
    /**
     * Robust hook shared by every instance. While it is null, each proxy check reports unsupported
     * and the body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<NameValuePair> requestParams;

    @Override
    public int getMethod() {
        return Method.POST;
    }

    /**
     * The list is kept by reference and sent as is. Without this call, the body is null.
     */
    public void setRequestParams(List<NameValuePair> requestParams) {
        this.requestParams = requestParams;
    }

    @Override
    public String getUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24198, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        StringBuffer stringBuffer = new StringBuffer(UrlConfig.SERVER_URL);
        stringBuffer.append("pos-cart/cloudCartOne/modGoodsPrice.tk");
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
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 24199, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        // The base class gets the raw JSON before parsing. Its return value is discarded.
        super.parseResponse(jsonObject);
        try {
            MSTCartOneInfoResp infoResp = JsonParser.parseJson(jsonObject, MSTCartOneInfoResp.class);
            // Success needs a non-null response with code exactly "000000". Any other case returns
            // false with the parsed response attached.
            if (infoResp != null && "000000".equals(infoResp.getCode())) {
                return new BasicNetResult(true, infoResp);
            } else {
                return new BasicNetResult(false, infoResp);
            }
        } catch (Exception e) {
            e.printStackTrace();

            return new BasicNetResult(false);
        }
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 24200, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        // Every network error leads to a failed result with no response attached.
        super.onNetErrorResponse(error);
        return new BasicNetResult(false);
    }

}
