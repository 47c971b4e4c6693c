/*
 * Looks up the sale-out list for a scanned order code in the logged-in store with a GET, and maps
 * a successful reply into PickUpOrderListBean. The base class builds the call from getMethod,
 * getUrl and getRequestBody, then calls parseResponse or onNetErrorResponse. parseResponse accepts
 * only a code of "000000" and maps the whole reply with Gson. Any other code, or a Gson failure,
 * yields a result built from the reply's msg. Each patchable override first lets PatchProxy supply
 * a patched result.
 */
package com.mivaro.mobile.pscassistant.workbench.order.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.order.bean.PickUpOrderListBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SaleOutByScanRequest extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String orderCode;

    @Override
    public int getMethod() {
        return Method.GET;
    }

    /**
     * The scanned code is stored as given, with no null or format check.
     */
    public SaleOutByScanRequest(String orderCode) {
        this.orderCode = orderCode;
    }

    @Override
    public String getUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28297, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return new StringBuffer(UrlConfig.BASE_URL).append("pos-order/saleOut/getSaleOutListByScan.tk").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28298, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List<NameValuePair>) proxyResult.result;
        }
        List<NameValuePair> requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("orderCode", orderCode));
        // The store code is read from LoginSession when the body is built, not when the request is
        // constructed.
        requestParams.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        return requestParams;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 28299, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        // The base handling runs first; its return value is discarded and this method builds its
        // own result.
        super.parseResponse(response);
        try {
            // A missing code gives optString's empty string, which fails this check and takes the
            // msg path.
            if ("000000".equals(response.optString("code"))) {
                // A fresh Gson with default settings is built for each reply.
                Gson gson = new GsonBuilder().create();
                // The whole reply is mapped, not just a data object; Gson matches JSON keys to
                // field names, so the bean must mirror the full envelope layout.
                PickUpOrderListBean bean = gson.fromJson(response.toString(), PickUpOrderListBean.class);
                return new BasicNetResult(true, bean);
            }
        } catch (Exception e) {
            // a parse failure falls through to the error result below
        }
        // Reached both for a non-success code and when Gson throws; the result carries msg, which
        // is empty if msg is absent.
        return new BasicNetResult(response.optString("msg"));
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 28300, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        super.onNetErrorResponse(error);
        // The failure result carries the transport error's message.
        return new BasicNetResult(false, error.getMessage());
    }
}
