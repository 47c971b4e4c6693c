/*
 * Sends a login request with user id, password, device IMEI and company code as POST form fields
 * and reads the login reply. Unlike the pay tasks, it extends SuningJsonTask directly and skips
 * Gson. Success needs code 000000 plus a data object, and the result carries that raw data
 * JSONObject. Any other reply, or a transport error, yields a bare failure result with no message
 * or code.
 */
package com.mivaro.mobile.pscassistant.workbench.pay.task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Description: pos机登录解析信息task
 */

public class LoginTask extends SuningJsonTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String userId;
    private String password;
    private String imei;
    /**
     * The constructor overwrites this empty default with the caller's value, which may be null.
     */
    private String companyCode = "";
    private static final String TAG = LoginTask.class.getSimpleName();

    public LoginTask(String userId, String password, String imei, String companyCode) {
        this.userId = userId;
        this.password = password;
        this.imei = imei;
        this.companyCode = companyCode;
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29189, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return UrlConfig.LOGIN_BASE_URL + "login/master/srcAccount.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29190, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // Each value goes out as its own form field, unlike the pay tasks that wrap one JSON
        // string in a content field.
        ArrayList<NameValuePair> requestBody = new ArrayList<>();
        requestBody.add(new BasicNameValuePair("userId", userId));
        requestBody.add(new BasicNameValuePair("password", password));
        requestBody.add(new BasicNameValuePair("imei", imei));
        requestBody.add(new BasicNameValuePair("companyCode", companyCode));
        // getUrl is called again here only to log the endpoint, and it passes through the patch
        // hook like any other call.
        SuningLog.e(TAG, "PSCLoginTask------------>getUrl============="+getUrl());
        SuningLog.e(TAG, "PSCLoginTask------------>userId============="+userId);
        SuningLog.e(TAG, "PSCLoginTask------------>imei============="+imei);
        return requestBody;
    }

    /**
     * Not marked as an override; onNetResponse below routes every JSON reply here, so this method
     * decides success.
     */
    public SuningNetResult parseResponse(JSONObject response) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 29191, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }

        SuningLog.e(TAG, "onNetResponse: " + response);
        // optString gives an empty string when code is missing, and optJSONObject gives null when
        // data is missing or not an object, so malformed replies fall to the failure branch
        // instead of throwing. Example: code 000000 with data {} succeeds with that empty object,
        // while code 000000 with data as an array fails.
        String code = response.optString("code");
        JSONObject json = response.optJSONObject("data");
        if ("000000".equals(code) && json != null) {
            return new BasicNetResult(true, json);
        } else {
            return new BasicNetResult(false);
        }
    }

    @Override
    public SuningNetResult onNetResponse(Object o) {
        // Assumes the network layer passes a JSONObject; another type fails the cast.
        return parseResponse((JSONObject) o);
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 29192, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        // The error detail is dropped, so callers see only a failure with nothing to display.
        return new BasicNetResult(false);
    }
}
