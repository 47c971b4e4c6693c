/*
 * Sends a password change for the current employee as a POST form. Callers set the old and new
 * passwords through the setters before the request is built, because getRequestBody reads both
 * fields. It sends them together with the employee number taken from LoginSession. The JSON reply
 * is parsed into MSTMyinfoChangePsdModel, and only the code "000000" produces a success result
 * that carries that model. Every other outcome, network errors included, produces a plain failure
 * result.
 */
package com.mivaro.mobile.pscassistant.myinfo.homepage.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.myinfo.homepage.model.MSTMyinfoChangePsdModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 修改密码
 */

public class ChangePasswordTask extends BaseNetRequest {
    /**
     * Hook used by the Robust library. When it holds a replacement, each overridden method below
     * returns the replacement's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held until getRequestBody runs. If the setter was never called, the pair is built with a
     * null value.
     */
    private String oldPassword;
    private String newPassword;

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    @Override
    public String getUrl() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25284, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // The endpoint is the shared PSC base URL with the relative path appended.
        return new StringBuffer(UrlConfig.PSC_BASE_URL).append("user/changePassword.tk").toString();
    }

    @Override
    public int getMethod() {
        // POST
        return Method.POST;
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25285, new Class[0], List.class);
        if (patchProxyResult.isSupported) {
            return (List) patchProxyResult.result;
        }
        List<NameValuePair> params = new ArrayList<>();
        // The employee number is read when the body is built, not when the task is created. The
        // request therefore belongs to whoever is logged in at that moment.
        params.add(new BasicNameValuePair("empCustNo", LoginSession.getEmpCustNo()));
        params.add(new BasicNameValuePair("oldPassword", oldPassword));
        params.add(new BasicNameValuePair("newPassword", newPassword));
        return params;
    }

    @Override
    public SuningNetResult onNetResponse(JSONObject jsonObject) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 25286, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (patchProxyResult.isSupported) {
            return (SuningNetResult) patchProxyResult.result;
        }
        super.onNetResponse(jsonObject);
        try {
            // Any parse exception jumps to the catch below and ends as a failure result.
            MSTMyinfoChangePsdModel getChangePasswordRespond = JsonParser.fromJson(jsonObject, MSTMyinfoChangePsdModel.class);
            if (getChangePasswordRespond != null) {
                // Only the exact string "000000" counts as success. A parsed reply with any other
                // code skips both returns here and falls through to the final failure result, so
                // the caller gets no model for it.
                if ("000000".equals(getChangePasswordRespond.getCode())) {
                    return new BasicNetResult(true, getChangePasswordRespond);
                }
            } else {
                return new BasicNetResult(false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return new BasicNetResult(false);
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 25287, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (patchProxyResult.isSupported) {
            return (SuningNetResult) patchProxyResult.result;
        }
        // The base class handles the error first, and this task then reports failure with no
        // payload.
        super.onNetErrorResponse(error);
        return new BasicNetResult(false);
    }
}
