/*
 * Asks the server how many goods sit in the current cart and returns that count as a string. The
 * request is a GET to the POS domain that carries only the cart code. onNetResponse casts the
 * reply to JSONObject and hands it to parseResponse, and a transport error goes to
 * onNetErrorResponse; both wrap their outcome in a BasicNetResult. Every method except
 * onNetResponse and getMethod first asks PatchProxy whether a patch replaces it, and returns the
 * patched result if so.
 */
package com.mivaro.mobile.pscassistant.goods.list.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.common.utils.MSTCommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CartGoodsCountTask extends BaseNetRequest {
    /**
     * Patch hook read by each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    @Override
    public SuningNetResult onNetResponse(Object response) {
        // A body that is not a JSONObject makes this cast throw ClassCastException.
        return parseResponse((JSONObject) response);
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        // When a patch covers this method, its value is returned and the URL below is never built.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21769, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder url = new StringBuilder(UrlConfig.POS_DOMAIN);
        url.append("pos-cart/cloudCartOne/getCartGoodsCount.tk");
        return url.toString();
    }


    @Override
    public List<NameValuePair> getRequestBody() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21770, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<NameValuePair> params = new ArrayList<>();
        // The cart code is read again on every call, so each request body reflects the cart
        // current at that moment.
        params.add(new BasicNameValuePair("cartCode", MSTCommonUtil.getCartCode()));
        return params;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 21771, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (result.isSupported) {
            return (SuningNetResult) result.result;
        }
        if (response != null) {
            // optString returns "" when "code" is missing, and "" fails the check below.
            String code = response.optString("code");
            JSONObject dataObject = response.optJSONObject("data");
            if ("000000".equals(code) && dataObject != null) {
                // Success needs code "000000" and a data object. A missing totalGoodsCount still
                // counts as success, with "" as payload. E.g.
                // {"code":"000000","data":{"totalGoodsCount":"3"}} gives success with "3".
                String goodsCount = dataObject.optString("totalGoodsCount");
                return new BasicNetResult(true, goodsCount);
            }
        }
        // A null response, another code or a missing data object all end here with no payload.
        return new BasicNetResult(false);
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 21772, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (result.isSupported) {
            return (SuningNetResult) result.result;
        }
        // Transport errors give a plain failure, the same shape as a rejected reply.
        return new BasicNetResult(false);
    }
}
