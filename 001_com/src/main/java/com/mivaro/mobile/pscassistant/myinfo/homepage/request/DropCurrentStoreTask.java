/*
 * Asks the server to drop the current store with a POST that sends no parameters of its own. The
 * reply is parsed into the generic BaseRespBean. Code "000000" gives a success result and any
 * other code gives a failure result, and both carry the parsed bean so the caller can inspect it.
 * A null parse, a parse exception or a network error gives a failure with no payload.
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
 * 退出当前门店
 */

public class DropCurrentStoreTask extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public String getUrl() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25288, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        return new StringBuffer(UrlConfig.PSC_BASE_URL).append("user/dropCurrentStore.tk").toString();
    }

    @Override
    public int getMethod() {
        // POST
        return Method.POST;
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        // Returns null rather than a list, so this task adds no parameters to the POST.
        return null;
    }

    @Override
    public SuningNetResult onNetResponse(JSONObject jsonObject) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 25289, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (patchProxyResult.isSupported) {
            return (SuningNetResult) patchProxyResult.result;
        }
        super.onNetResponse(jsonObject);
        try {
            BaseRespBean loginOutRespond = JsonParser.fromJson(jsonObject, BaseRespBean.class);
            if (loginOutRespond != null) {
                if ("000000".equals(loginOutRespond.getCode())) {
                    return new BasicNetResult(true, loginOutRespond);
                } else {
                    // A non-success code still returns the bean. A caller can therefore tell a
                    // server refusal (bean present) from a parse or network failure (no bean).
                    return new BasicNetResult(false, loginOutRespond);
                }
            } else {
                return new BasicNetResult(false);
            }
        } catch (Exception e) {
            // The exception is only printed, and control then reaches the failure return below.
            e.printStackTrace();
        }

        return new BasicNetResult(false);
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 25290, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (patchProxyResult.isSupported) {
            return (SuningNetResult) patchProxyResult.result;
        }
        // The base class sees the network error first, and the result then always reports failure.
        super.onNetErrorResponse(error);
        return new BasicNetResult(false);
    }
}
