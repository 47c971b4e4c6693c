/*
 * Fetches the personal information record with a GET whose parameter list is empty. The reply is
 * parsed into UserInfoBean, and a single check treats a null bean, or one whose isSuccess() is
 * false, as failure. Only a successful bean is returned inside the result. Parse exceptions and
 * network errors also end as failure with no payload.
 */
package com.mivaro.mobile.pscassistant.myinfo.homepage.request;

import android.app.Activity;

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
import com.mivaro.mobile.pscassistant.myinfo.homepage.model.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 个人信息
 */

public class UserInfoTask extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Activity activity;

    @Override
    public String getUrl() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25280, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        return new StringBuffer(UrlConfig.PSC_BASE_URL).append("user/pos/getUser.tk").toString();
    }

    @Override
    public int getMethod() {
        // GET
        return Method.GET;
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25281, new Class[0], List.class);
        if (patchProxyResult.isSupported) {
            return (List) patchProxyResult.result;
        }
        // A new list is built on every call and left empty.
        List<NameValuePair> params = new ArrayList<>();
        return params;
    }

    @Override
    public SuningNetResult onNetResponse(JSONObject jsonObject) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 25282, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (patchProxyResult.isSupported) {
            return (SuningNetResult) patchProxyResult.result;
        }

        // The base class handles the raw JSON before this task parses it.
        super.onNetResponse(jsonObject);
        try {
            UserInfoBean model = JsonParser.fromJson(jsonObject, UserInfoBean.class);
            // One condition covers both failure cases. Short-circuiting means isSuccess() is never
            // called on a null bean.
            if (model == null || !model.isSuccess()) {
                return new BasicNetResult(false);
            }
            return new BasicNetResult(true, model);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when parsing or isSuccess() throws.
        return new BasicNetResult(false);
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 25283, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (patchProxyResult.isSupported) {
            return (SuningNetResult) patchProxyResult.result;
        }
        // The base class sees the network error first, and the result then always reports failure.
        super.onNetErrorResponse(error);
        return new BasicNetResult(false);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
