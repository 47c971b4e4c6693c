/*
 * Posts caller-supplied form pairs to the cloud cart's batchDelGoods.tk path under
 * UrlConfig.SERVER_URL and wraps the BaseRespBean parsed from the JSON reply in a BasicNetResult.
 * setRequestParams must run before sending. A reply then flows through onNetResponse into
 * parseResponse, and a transport error goes to onNetErrorResponse. Each patchable method first
 * asks Robust's PatchProxy whether a hot patch takes over, and if so returns that result instead.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.cloudcart;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;

import java.util.List;

import org.json.JSONObject;

public class BatchDelGoodsRequest extends BaseNetRequest {
    /**
     * Robust hot-patch hook shared by all instances. While it is null, every proxy check below
     * reports unsupported and the method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<NameValuePair> requestParams;

    @Override
    public int getMethod() {
        return Method.POST;
    }


    /**
     * Keeps the caller's list by reference, not a copy. Until this is called, getRequestBody
     * returns null.
     */
    public void setRequestParams(List<NameValuePair> requestParams) {
        this.requestParams = requestParams;
    }

    @Override
    public String getUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24176, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        StringBuffer stringBuffer = new StringBuffer(UrlConfig.SERVER_URL);
        stringBuffer.append("pos-cart/cloudCartOne/batchDelGoods.tk");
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
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 24177, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        super.parseResponse(jsonObject);
        try {
            BaseRespBean baseRespBean = JsonParser.parseJson(jsonObject, BaseRespBean.class);
            // Success needs a non-null bean whose code equals "000000". A null code or any other
            // code returns false but still attaches the bean, so callers can read its code.
            if (baseRespBean != null && "000000".equals(baseRespBean.getCode())) {
                return new BasicNetResult(true, baseRespBean);
            } else {
                return new BasicNetResult(false, baseRespBean);
            }
        } catch (Exception e) {
            e.printStackTrace();

            // Any parsing exception is printed and gives a failed result with no bean.
            return new BasicNetResult(false);
        }
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 24178, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        super.onNetErrorResponse(error);
        return new BasicNetResult(false);
    }

}
