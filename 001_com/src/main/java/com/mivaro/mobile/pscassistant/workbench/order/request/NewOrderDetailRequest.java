/*
 * Fetches one sales order's detail for the logged-in store with a GET request. The network layer
 * asks getMethod, getUrl and getRequestBody to build the call. The order number is fixed at
 * construction, while the store code is read from LoginSession each time the body is built. The
 * JSON reply goes through onNetResponse into parseResponse, which maps the nested "data" object to
 * NewOrderDetailBean when the code is 000000 and otherwise returns a failure holding the server's
 * msg. Transport errors go to onNetErrorResponse. Every override except onNetResponse and
 * getMethod first offers its call to PatchProxy and returns the patched result when one is
 * supported.
 */
package com.mivaro.mobile.pscassistant.workbench.order.request;

import com.google.gson.GsonBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.order.bean.NewOrderDetailBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 订单详情查询
 *
 */
public class NewOrderDetailRequest extends BaseNetRequest {
    /**
     * Static hook that PatchProxy consults; while no patch is installed, each method runs its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * orderNo is stored unchanged as orderCode and later sent as the orderCode parameter; null or
     * blank values are not rejected here.
     */
    public NewOrderDetailRequest(String orderNo) {
        this.orderCode = orderNo;
    }

    private String orderCode;


    @Override
    public SuningNetResult onNetResponse(Object o) {
        // The cast assumes the network layer passes a JSONObject; any other type throws
        // ClassCastException here.
        return parseResponse((JSONObject) o);
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        // When a patch is installed for this method, its result replaces the URL built below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28275, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return new StringBuffer(UrlConfig.BASE_URL).append("pos-order/order/queryOrderDetail.tk").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28276, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<NameValuePair> params = new ArrayList<>();
        // The store code is looked up when the body is built, not when the request is constructed.
        params.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        params.add(new BasicNameValuePair("orderCode", orderCode));
        SuningLog.e("", "getRequestBody: " + params);
        return params;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject jsonObject) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 28277, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (result.isSupported) {
            return (SuningNetResult) result.result;
        }
        // The base class sees the raw reply before the code check runs.
        super.parseResponse(jsonObject);
        SuningLog.e("tag", "onNetResponse: " + jsonObject);
        // A missing code does not match 000000, so it leads to the msg failure below.
        String code = jsonObject.optString("code");
        try {
            if ("000000".equals(code)) {
                // Only the nested data object is mapped, not the whole reply; jsonObject.get
                // throws JSONException when data is absent, and the catch turns that into the msg
                // failure.
                NewOrderDetailBean newOrderDetailBean = new GsonBuilder().create().fromJson(jsonObject.get("data").toString(), NewOrderDetailBean.class);
                if (newOrderDetailBean != null) {
                    return new BasicNetResult(true, newOrderDetailBean);
                }
            }
        } catch (Exception e) {
        }
        // Reached for a non-000000 code, a null bean or any exception while mapping; the result
        // carries only the server's msg text.
        return new BasicNetResult(jsonObject.optString("msg"));

    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 28278, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (result.isSupported) {
            return (SuningNetResult) result.result;
        }
        super.onNetErrorResponse(error);
        // The failure result carries the transport error's message.
        return new BasicNetResult(error.getMessage());
    }

}
