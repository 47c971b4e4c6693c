/*
 * Sends a POST that confirms an out-warehouse step for one out-item id in the logged-in store, and
 * turns the JSON reply into a BasicNetResult. The networking base class builds the call from
 * getMethod, getUrl and getRequestBody. It then hands a reply to parseResponse, or a transport
 * failure to onNetErrorResponse. Each patchable override first asks PatchProxy for a patched
 * result and runs its own body only when none is supported.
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
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ConfirmOutWarehouseRequest extends BaseNetRequest {
    /**
     * Static hook read by every PatchProxy.proxy call in this class; while no patch is installed,
     * each method falls through to its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String outItemId;

    @Override
    public int getMethod() {
        return Method.POST;
    }

    /**
     * The id is stored as given, with no null check, and sent unchanged as the outItemId
     * parameter.
     */
    public ConfirmOutWarehouseRequest(String outItemId) {
        this.outItemId = outItemId;
    }

    @Override
    public String getUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28301, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // UrlConfig.BASE_URL is read each time the URL is built, so the full address follows
        // whatever base is configured at send time.
        return new StringBuffer(UrlConfig.BASE_URL).append("pos-order/saleOut/confirmOutWarehouse.tk").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28302, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List<NameValuePair>) proxyResult.result;
        }
        List<NameValuePair> requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("outItemId", outItemId));
        // The store code is read from LoginSession when the body is built, not when the request is
        // constructed, so it reflects the session at send time.
        requestParams.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        return requestParams;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 28303, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        // The base handling runs first; its return value is discarded and this method builds its
        // own result.
        super.parseResponse(response);
        try {
            // Only a code of exactly "000000" counts as success; a missing code gives optString's
            // empty string and takes the error path.
            if ("000000".equals(response.optString("code"))) {
                Gson gson = new GsonBuilder().create();
                // The whole reply is mapped into BaseRespBean, not just a data object, so the bean
                // sees the envelope fields.
                BaseRespBean bean = gson.fromJson(response.toString(), BaseRespBean.class);
                return new BasicNetResult(true, bean);
            }
        } catch (Exception e) {
            // a parse failure falls through to the error result below
        }
        // Reached both when the code differs and when Gson throws; the result carries the reply's
        // msg text, which is empty if msg is absent.
        return new BasicNetResult(response.optString("msg"));
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 28304, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        super.onNetErrorResponse(error);
        // The failure result carries the transport error's message for the caller to show or log.
        return new BasicNetResult(false, error.getMessage());
    }
}
