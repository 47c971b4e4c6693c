/*
 * Network request that fetches the customer list configuration for the logged-in store. It issues
 * a GET to the base URL plus the config path, with the store code as its only parameter. The JSON
 * reply goes from onNetResponse into parseResponse. A successful BasicNetResult holding a
 * MyCustomerConfigBean is returned only when the reply's code is "000000" and Gson maps a non-null
 * bean. Every other reply, and any transport error, becomes a failed result carrying a message.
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
import com.mivaro.mobile.pscassistant.workbench.mycustomer.bean.MyCustomerConfigBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CustomerConfigTask extends BaseNetRequest {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        // If a loaded Robust patch supports this method, its result is used as the URL instead.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27403, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The two parts are joined with no separator added between them.
        StringBuffer url = new StringBuffer(UrlConfig.BASE_URL);
        url.append(MyCustomerUrls.CONFIG_URL);
        return url.toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27404, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        List<NameValuePair> params = new ArrayList<>();
        // The store code is read from the login session when the body is built, not when the task
        // is created.
        params.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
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
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 27405, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (proxy.isSupported) {
            return (SuningNetResult) proxy.result;
        }
        super.parseResponse(json);
        SuningLog.e("tag", "onNetResponse: " + json);
        BasicNetResult netResult;
        // optString gives "" when "code" is absent, which fails the check below and leads to the
        // failure result.
        String result = json.optString("code");
        try {
            if ("000000".equals(result)) {
                Gson data = new GsonBuilder().create();
                // The whole reply is mapped, not a nested part, so the bean's code and data come
                // from the top level. The presenter checks that code a second time before it uses
                // the data.
                MyCustomerConfigBean bean = data.fromJson(json.toString(), MyCustomerConfigBean.class);
                if (bean != null) {
                    netResult = new BasicNetResult(true, bean);
                    return netResult;
                }
            }
        } catch (Exception e) {

        }
        // Reached on a non-success code, a null bean or any exception from Gson. The message is
        // the reply's "msg", or "" when that key is missing.
        netResult = new BasicNetResult(json.optString("msg"));
        return netResult;
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 27406, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (proxy.isSupported) {
            return (SuningNetResult) proxy.result;
        }
        super.onNetErrorResponse(error);
        // A transport failure is also returned as a BasicNetResult, here built from the error's
        // message, so the presenter handles both failure kinds through one result type.
        BasicNetResult netResult = new BasicNetResult(error.getMessage());
        return netResult;
    }
}
