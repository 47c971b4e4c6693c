/*
 * Fetches the order-query page parameters for the logged-in store with a GET and maps the reply's
 * data object into an OrderSearchBean. The base class builds the call from getMethod, getUrl and
 * getRequestBody, then calls parseResponse or onNetErrorResponse. A reply is parsed twice: first
 * the whole envelope into BaseRespBean to read its code, then only the data object into
 * OrderSearchBean. Each patchable override first lets PatchProxy supply a patched result.
 */
package com.mivaro.mobile.pscassistant.workbench.order.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.order.bean.OrderSearchBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OrderSearchRequest extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28293, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return new StringBuffer(UrlConfig.BASE_URL).append("pos-order/order/getOrderQueryPageParams.tk").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28294, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List<NameValuePair>) proxyResult.result;
        }
        List<NameValuePair> requestParams = new ArrayList<>();
        // The store code is read from LoginSession when the body is built, so it reflects the
        // session at send time.
        requestParams.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        return requestParams;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 28295, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        super.parseResponse(response);
        // The envelope is parsed only to check its code; the null check below covers a parse that
        // yields nothing.
        BaseRespBean bean = JsonParser.parseObject(response, BaseRespBean.class);
        // Success needs both a non-null envelope and a code of exactly "000000"; anything else
        // skips the data parse.
        if (bean != null && "000000".equals(bean.getCode())) {
            // Only the data object is mapped, so OrderSearchBean sees the payload without the
            // envelope fields.
            OrderSearchBean orderSearchBean = JsonParser.parseObject(response.optJSONObject("data"), OrderSearchBean.class);
            // A success code whose data maps to null still yields a failure, carrying the envelope
            // bean so the caller keeps its code.
            return orderSearchBean != null ? new BasicNetResult(true, orderSearchBean) : new BasicNetResult(false, bean);
        }
        // A wrong code gives the same failure shape; here the payload may itself be null when the
        // envelope parse failed.
        return new BasicNetResult(false, bean);
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 28296, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        super.onNetErrorResponse(error);
        // A transport failure yields a bare false result with no message or payload.
        return new BasicNetResult(false);
    }
}
