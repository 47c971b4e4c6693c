/*
 * Issues a GET that notifies payment for one b2b order and reports back the reply's msg text. The
 * base class builds the call from getMethod, getUrl and getRequestBody, then routes the reply to
 * parseResponse or a failure to onNetErrorResponse. Each patchable override first lets PatchProxy
 * supply a patched result and skips its own body when one is supported.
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
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NoticePaymentRequest extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    String b2bOrderCode;
    String orderItemCode;

    @Override
    public int getMethod() {
        return Method.GET;
    }

    /**
     * Both codes are stored as given, with no null or empty check.
     */
    public NoticePaymentRequest(String b2bOrderCode, String orderItemCode) {
        this.b2bOrderCode = b2bOrderCode;
        this.orderItemCode = orderItemCode;
    }

    @Override
    public String getUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28316, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return new StringBuffer(UrlConfig.BASE_URL).append("pos-order/order/noticePayment.tk").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28317, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List<NameValuePair>) proxyResult.result;
        }
        List<NameValuePair> requestParams = new ArrayList<>();
        // The query carries this single parameter; no store code from LoginSession is added here.
        requestParams.add(new BasicNameValuePair("b2bOrderCode", b2bOrderCode));
        return requestParams;
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 28318, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        // The base handling runs first and its return value is discarded.
        super.onNetErrorResponse(error);
        // The result is built from the error's message alone, through the single-String
        // constructor that the sibling requests use on their failure paths.
        return new BasicNetResult(error.getMessage());
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 28319, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        // The base handling runs first and its return value is discarded.
        super.parseResponse(response);
        // Any parsed reply is reported as success, because the code field is never read here; the
        // payload is just the msg text, or an empty string when msg is absent.
        return new BasicNetResult(true, response.optString("msg"));
    }
}
