/*
 * Sends a POST that cancels a return order and turns the reply into a BasicNetResult. The caller
 * fills the parameters with setRequestBody before the request runs. The base class then reads
 * getMethod, getUrl and getRequestBody, and hands the reply to onNetResponse or the error to
 * onNetErrorResponse. A reply counts as success only when it parses into a non-null
 * CancelOrderResp, which becomes the result payload.
 */
package com.mivaro.mobile.pscassistant.workbench.retrunchange.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.bean.CancelOrderResp;

import java.util.List;

import org.json.JSONObject;

/**
 * @Description: 取消退货单
 */
public class CancelReturnOrderRequest extends BaseNetRequest {

    /** 热修复补丁跳转入口 */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the list the caller set and is handed to the network layer as is; it stays null if
     * setRequestBody was never called.
     */
    private List<NameValuePair> requestBody;

    @Override
    public SuningNetResult onNetResponse(Object o) {
        // The raw reply must be a JSONObject; any other type throws ClassCastException here
        // instead of producing a failed result.
        return parseResponse((JSONObject) o);
    }

    public void setRequestBody(List<NameValuePair> requestBody) {
        this.requestBody = requestBody;
    }


    @Override
    public int getMethod() {
        // POST
        return Method.POST;
    }

    @Override
    public String getUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29528, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The full URL is UrlConfig.BASE_URL followed directly by the cancel path, with no
        // separator added between them.
        return new StringBuffer(UrlConfig.BASE_URL).append("pos-order/order/cancelReturnOrder.tk").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29529, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // Logs the body at error level on every read, then returns the same list that was set.
        SuningLog.e("tag","getRequestBody: " + requestBody);
        return requestBody;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 29530, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        // The base class sees the reply first, but its return value is ignored; only the parse
        // below decides the result.
        super.parseResponse(response);
        SuningLog.e("tag","onNetResponse: " + response);
        try {
            CancelOrderResp resp = JsonParser.fromJson(response, CancelOrderResp.class);
            // A null parse result and any exception from JsonParser both end in
            // BasicNetResult(false), so callers get one failure shape for bad or empty replies.
            return resp != null ? new BasicNetResult(true, resp) : new BasicNetResult(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new BasicNetResult(false);
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 29531, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        // The base class handles the error first, and the caller then always gets a failed result
        // with no payload.
        super.onNetErrorResponse(error);
        return new BasicNetResult(false);
    }
}
