/*
 * Logs the user out with a GET to the logout endpoint and sends no parameters. Reply handling
 * matches the drop-store request: the reply becomes a BaseRespBean, and code "000000" gives
 * success with the bean. Any other code gives failure that still carries the bean. A null parse,
 * an exception or a network error gives failure without a bean.
 */
package com.mivaro.mobile.pscassistant.myinfo.homepage.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;

import java.util.List;

import org.json.JSONObject;

/**
 * 退出登录
 */

public class LogoutTask extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public String getUrl() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25291, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // This path has no "user/" segment, unlike the other PSC endpoints in this package.
        return new StringBuffer(UrlConfig.PSC_BASE_URL).append("logout.tk").toString();
    }

    @Override
    public int getMethod() {
        // GET
        return Method.GET;
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        // Returns a null body, so the GET carries no parameters from this task.
        return null;
    }

    @Override
    public SuningNetResult onNetResponse(JSONObject jsonObject) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 25292, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (patchProxyResult.isSupported) {
            return (SuningNetResult) patchProxyResult.result;
        }
        super.onNetResponse(jsonObject);
        try {
            BaseRespBean loginOutRespond = JsonParser.fromJson(jsonObject, BaseRespBean.class);
            if (loginOutRespond != null) {
                // The literal is the receiver here, so a null code fails the check without
                // throwing.
                if ("000000".equals(loginOutRespond.getCode())) {
                    return new BasicNetResult(true, loginOutRespond);
                } else {
                    // The bean is kept on failure so the caller can inspect the server's code.
                    return new BasicNetResult(false, loginOutRespond);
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
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 25293, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (patchProxyResult.isSupported) {
            return (SuningNetResult) patchProxyResult.result;
        }
        // The base class sees the network error first, and the result then always reports failure.
        super.onNetErrorResponse(error);
        return new BasicNetResult(false);
    }
}
