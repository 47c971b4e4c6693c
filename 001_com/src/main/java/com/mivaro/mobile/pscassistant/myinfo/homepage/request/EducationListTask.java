/*
 * Fetches education entries with a GET whose parameter list is empty. The reply is parsed into
 * EducationListBean and judged by its isSuccess() flag rather than by comparing a code string.
 * Success returns the bean. A server-side failure returns a result built from the bean's message
 * so the caller can show it. A null parse gives a message result with no text, and exceptions or
 * network errors give a plain failure.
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
import com.mivaro.mobile.pscassistant.myinfo.homepage.model.EducationListBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 教育经历
 */

public class EducationListTask extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getUrl() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25273, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        return new StringBuffer(UrlConfig.PSC_BASE_URL).append("user/pos/getEducationList.tk").toString();
    }

    @Override
    public int getMethod() {
        // GET
        return Method.GET;
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25274, new Class[0], List.class);
        if (patchProxyResult.isSupported) {
            return (List) patchProxyResult.result;
        }
        // A new list is built on every call and left empty, because nothing is added to it.
        List<NameValuePair> params = new ArrayList<>();
        return params;
    }

    @Override
    public SuningNetResult onNetResponse(JSONObject jsonObject) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 25275, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (patchProxyResult.isSupported) {
            return (SuningNetResult) patchProxyResult.result;
        }
        super.onNetResponse(jsonObject);
        try {
            EducationListBean model = JsonParser.fromJson(jsonObject, EducationListBean.class);
            if (model != null) {
                // Success depends on isSuccess() here, unlike the sibling tasks that compare the
                // code with "000000".
                if (model.isSuccess()) {
                    return new BasicNetResult(true, model);
                } else {
                    // Uses the String-taking constructor, so the server's message travels in the
                    // failure result in place of the bean.
                    return new BasicNetResult(model.getMsg());
                }
            } else {
                // Uses the same constructor with no text, because there is no parsed message to
                // pass on.
                return new BasicNetResult("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when parsing or isSuccess() throws.
        return new BasicNetResult(false);
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 25276, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (patchProxyResult.isSupported) {
            return (SuningNetResult) patchProxyResult.result;
        }
        super.onNetErrorResponse(error);
        return new BasicNetResult(false);
    }
}
