/*
 * Describes the store-binding login call as a JSON task. It is a POST to the configured base URL
 * plus the bindStore path, with a form body of four name-value pairs taken from AuthLoginParams.
 * The reply is parsed as BaseRespBean. The params object is held from construction and is read
 * only when the body is built.
 */
package com.mivaro.mobile.pscassistant.thirdpartlogin.task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.task.BaseJsonTask;
import com.mivaro.mobile.pscassistant.thirdpartlogin.model.AuthLoginParams;

import java.util.ArrayList;
import java.util.List;

public class BindStoreRequest extends BaseJsonTask<BaseRespBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AuthLoginParams loginParams;

    public BindStoreRequest(AuthLoginParams loginParams) {
        this.loginParams = loginParams;
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        // When a Robust patch supports this method, the patch supplies the URL instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25684, new Class[0], String.class);
        return result.isSupported ? (String) result.result : UrlConfig.BASE_URL + "guide/authorization/bindStore.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        // A supported patch returns the whole body list, and the four pairs below are then
        // skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25685, new Class[0], List.class);
        List list;
        if (result.isSupported) {
            list = (List) result.result;
        } else {
            list = new ArrayList();
            // The auth data is sent under the key twoDimensional, while the other three keys match
            // their field names.
            list.add(new BasicNameValuePair("twoDimensional", loginParams.getAuthParams()));
            list.add(new BasicNameValuePair("storeCode", loginParams.getStoreCode()));
            list.add(new BasicNameValuePair("createUser", loginParams.getCreateUser()));
            list.add(new BasicNameValuePair("loginWay", loginParams.getLoginWay()));
            // Logs the whole body, values included, at info level, using the inherited TAG.
            SuningLog.i(TAG, "getRequestBody: " + list);
        }
        return list;
    }

    @Override
    public Class<BaseRespBean> getResponseClass() {
        return BaseRespBean.class;
    }
}
