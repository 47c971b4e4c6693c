/*
 * Posts a body holding only the current cart code to the cloud cart's clearCartOne.tk path under
 * UrlConfig.SERVER_URL and wraps the BaseRespBean parsed from the JSON reply in a BasicNetResult.
 * There is no setter: getRequestBody builds the parameters itself, so callers need no setup before
 * sending. A reply runs from onNetResponse into parseResponse, and a transport error ends in
 * onNetErrorResponse with a failed result. Robust PatchProxy checks at the start of the patchable
 * methods let a hot patch return its own value.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.cloudcart;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.common.utils.MSTCommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ClearCartOneRequest extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Written only by getRequestBody. It holds the list from the most recent build.
     */
    private List<NameValuePair> requestParams;

    @Override
    public int getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24172, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        StringBuffer stringBuffer = new StringBuffer(UrlConfig.SERVER_URL);
        stringBuffer.append("pos-cart/cloudCartOne/clearCartOne.tk");
        return stringBuffer.toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24173, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }

        // A fresh list is built on every call. The cart code is therefore read when the body is
        // requested, not when the request is created, and repeated calls never stack duplicate
        // pairs.
        requestParams = new ArrayList<NameValuePair>();
        requestParams.add(new BasicNameValuePair("cartCode", MSTCommonUtil.getCartCode()));
        return requestParams;
    }

    @Override
    public SuningNetResult onNetResponse(Object result) {
        return this.parseResponse((JSONObject) result);
    }

    @Override
    public SuningNetResult parseResponse(JSONObject jsonObject) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 24174, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        super.parseResponse(jsonObject);
        try {
            BaseRespBean baseRespBean = JsonParser.parseJson(jsonObject,BaseRespBean.class);
            // The check is written negatively: a null bean or any code other than "000000" fails,
            // carrying whatever bean was parsed. Only the fall-through returns success.
            if (baseRespBean == null || !("000000".equals(baseRespBean.getCode()))) {
                return new BasicNetResult(false, baseRespBean);
            }
            return new BasicNetResult(true, baseRespBean);
        } catch (Exception e) {
            e.printStackTrace();

            return new BasicNetResult(false);
        }
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 24175, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        // The base class handles the error first. The caller always gets a failed result with no
        // bean.
        super.onNetErrorResponse(error);
        return new BasicNetResult(false);
    }

}
