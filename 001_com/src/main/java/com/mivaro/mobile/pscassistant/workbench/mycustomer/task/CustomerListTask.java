/*
 * Network request for one page of the customer list, built from a MSTMyCustomerListRequestBean. It
 * issues a GET to the base URL plus the list path, sending the logged-in store code and all
 * fourteen bean fields as parameters. The JSON reply goes from onNetResponse into parseResponse. A
 * successful BasicNetResult wrapping a MyCustomerInfoBean is returned only when the code is
 * "000000" and Gson maps a non-null bean. Any other code, a mapping failure or a transport error
 * yields a failed result that carries a message.
 */
package com.mivaro.mobile.pscassistant.workbench.mycustomer.task;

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
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.constants.MyCustomerUrls;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.bean.MyCustomerInfoBean;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.request.MSTMyCustomerListRequestBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CustomerListTask extends BaseNetRequest {

    public static ChangeQuickRedirect changeQuickRedirect;

    private MSTMyCustomerListRequestBean requestBean;

    public CustomerListTask() {

    }

    /**
     * Only the reference is stored, and getRequestBody reads its getters at call time. Edits a
     * caller makes to the bean before the body is built, such as clearParams, change what is sent.
     */
    public CustomerListTask(MSTMyCustomerListRequestBean requestBean) {
        this.requestBean = requestBean;
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        // If a loaded Robust patch supports this method, its result is used as the URL instead.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27407, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Base URL and list path are joined with no separator added between them.
        StringBuffer url = new StringBuffer(UrlConfig.BASE_URL);
        url.append(MyCustomerUrls.LIST_URL);
        return url.toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27408, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        List<NameValuePair> params = new ArrayList<>();
        // The store code comes from the login session rather than the bean, so a caller cannot set
        // it through the request bean.
        params.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        // Every filter is added even when its value is null, so each request carries the same
        // fifteen parameter names: the store code plus fourteen bean fields.
        params.add(new BasicNameValuePair("orderType", requestBean.getOrderType()));
        params.add(new BasicNameValuePair("orderFlag", requestBean.getOrderFlag()));
        params.add(new BasicNameValuePair("intentionTag", requestBean.getIntentionTag()));
        params.add(new BasicNameValuePair("purchaseTimeStart", requestBean.getPurchaseTimeStart()));
        params.add(new BasicNameValuePair("purchaseTimeEnd", requestBean.getPurchaseTimeEnd()));
        params.add(new BasicNameValuePair("intentionCategory", requestBean.getIntentionCategory()));
        params.add(new BasicNameValuePair("expectedAmountDown", requestBean.getExpectedAmountDown()));
        params.add(new BasicNameValuePair("expectedAmountUp", requestBean.getExpectedAmountUp()));
        params.add(new BasicNameValuePair("name", requestBean.getName()));
        params.add(new BasicNameValuePair("mobile", requestBean.getMobile()));
        params.add(new BasicNameValuePair("followTimeStart", requestBean.getFollowTimeStart()));
        params.add(new BasicNameValuePair("followTimeEnd", requestBean.getFollowTimeEnd()));
        // Paging ints become text; for example a page size of 20 and page number of 1 go out as
        // "20" and "1", and unset values go out as "0".
        params.add(new BasicNameValuePair("pageSize", String.valueOf(requestBean.getPageSize())));
        params.add(new BasicNameValuePair("pageNumber", String.valueOf(requestBean.getPageNumber())));
        SuningLog.e("", "getRequestBody: " + params);
        return params;
    }

    @Override
    public SuningNetResult onNetResponse(Object result) {
        // The cast expects the network layer to hand over a JSONObject; any other type throws
        // ClassCastException here.
        return parseResponse((JSONObject) result);
    }

    @Override
    public SuningNetResult parseResponse(JSONObject json) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 27409, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (proxy.isSupported) {
            return (SuningNetResult) proxy.result;
        }
        super.parseResponse(json);
        SuningLog.e("tag", "onNetResponse: " + json);
        BasicNetResult netResult;
        // optString gives "" when "code" is absent, which fails the success check and leads to the
        // failure result.
        String result = json.optString("code");
        try {
            if ("000000".equals(result)) {
                Gson data = new GsonBuilder().create();
                // The whole reply is mapped, so the bean reads code and data from the top level.
                // The presenter later checks getCode again and passes getData to the view as the
                // list.
                MyCustomerInfoBean bean = data.fromJson(json.toString(), MyCustomerInfoBean.class);
                if (bean != null) {
                    netResult = new BasicNetResult(true, bean);
                    return netResult;
                }
            }
        } catch (Exception e) {

        }
        // Reached on a non-success code, a null bean or a Gson exception. The message is the
        // reply's "msg", or "" when that key is missing.
        netResult = new BasicNetResult(json.optString("msg"));
        return netResult;
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 27410, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (proxy.isSupported) {
            return (SuningNetResult) proxy.result;
        }
        super.onNetErrorResponse(error);
        // A transport failure is wrapped in a BasicNetResult built from the error's message,
        // matching the parse-failure path above.
        BasicNetResult netResult = new BasicNetResult(error.getMessage());
        return netResult;
    }
}
