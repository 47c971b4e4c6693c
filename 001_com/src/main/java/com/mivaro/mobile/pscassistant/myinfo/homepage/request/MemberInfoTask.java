/*
 * Loads the member record with a GET and no parameters, and has one side effect. When the reply
 * has code "000000" and holds a user, that user's phone is saved into LoginSession before the
 * success result is returned. Any other code, a null parse, an exception or a network error gives
 * a failure result. That failure carries no model and leaves LoginSession untouched.
 */
package com.mivaro.mobile.pscassistant.myinfo.homepage.request;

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
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.myinfo.homepage.model.MemberInfoModel;

import java.util.List;

import org.json.JSONObject;

/**
 * 获取会员信息
 */

public class MemberInfoTask extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public String getUrl() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25294, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        return new StringBuffer(UrlConfig.PSC_BASE_URL).append("/user/getUser.tk").toString();
    }

    @Override
    public int getMethod() {
        // GET
        return Method.GET;
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        // Returns a null body, so the request adds no parameters of its own.
        return null;
    }

    @Override
    public SuningNetResult onNetResponse(JSONObject jsonObject) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 25295, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (patchProxyResult.isSupported) {
            return (SuningNetResult) patchProxyResult.result;
        }
        super.onNetResponse(jsonObject);
        try {
            MemberInfoModel getMemberInfoRespond = JsonParser.fromJson(jsonObject, MemberInfoModel.class);
            if (getMemberInfoRespond != null) {
                if ("000000".equals(getMemberInfoRespond.getCode())) {
                    // The result is built before the phone is saved. The save therefore adds a
                    // side effect but cannot change what is returned, unless it throws, in which
                    // case the catch below returns failure.
                    BasicNetResult success = new BasicNetResult(true, getMemberInfoRespond);
                    // Both data and user are checked because a successful reply may lack either.
                    // Whatever getPhone returns, null included, is then handed to savePhone.
                    if (getMemberInfoRespond.getData() != null && getMemberInfoRespond.getData().getUser() != null) {
                        LoginSession.savePhone(getMemberInfoRespond.getData().getUser().getPhone());
                    }
                    return success;
                } else {
                    // A non-success code drops the model, unlike the logout and drop-store tasks,
                    // which return it.
                    return new BasicNetResult(false);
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
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 25296, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (patchProxyResult.isSupported) {
            return (SuningNetResult) patchProxyResult.result;
        }
        super.onNetErrorResponse(error);
        return new BasicNetResult(false);
    }
}
