/*
 * Fetches return order details with a GET and parses the data object of the reply into a
 * ReturnOrderDetailBean. Parameters come from setRequestBody, and getRequestBody returns them
 * unchanged. The base class reads the method, URL and body, then passes the reply to onNetResponse
 * or the error to onNetErrorResponse. Unlike the other requests, success here depends on the
 * reply's code field before any parsing starts.
 */
package com.mivaro.mobile.pscassistant.workbench.retrunchange.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.workbench.order.bean.ReturnOrderDetailBean;

import java.util.List;

import org.json.JSONObject;

/**
 * @Description: 退货单详情
 */
public class ReturnOrderDetailRequest extends BaseNetRequest {

    /** 热修复补丁跳转入口 */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Caller-supplied query parameters; null until setRequestBody runs.
     */
    private List<NameValuePair> requestBody;

    @Override
    public SuningNetResult onNetResponse(Object o) {
        // A reply that is not a JSONObject throws ClassCastException at this cast.
        return parseResponse((JSONObject) o);
    }

    @Override
    public int getMethod() {
        // GET
        return Method.GET;
    }

    @Override
    public String getUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29536, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return new StringBuffer(UrlConfig.BASE_URL).append("pos-order/refund/queryReturnOrderDetail.tk").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        return this.requestBody;
    }

    public void setRequestBody(List<NameValuePair> requestBody) {
        this.requestBody = requestBody;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 29537, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        super.parseResponse(response);
        // optString yields "" when the code key is missing, so such replies skip parsing and fail.
        String code = response.optString("code");
        try {
            // Only code "000000" counts as success. The data value is then turned back into text
            // and read by a freshly built Gson into the bean.
            if ("000000".equals(code)) {
                GsonBuilder builder = new GsonBuilder();
                Gson gson = builder.create();
                // response.get throws JSONException when data is absent, and the catch turns that
                // into a failed result. A JSON null data becomes the text "null", for which Gson
                // returns null, so that case also fails.
                ReturnOrderDetailBean resp = gson.fromJson(response.get("data").toString(), ReturnOrderDetailBean.class);
                return resp != null ? new BasicNetResult(true, resp) : new BasicNetResult(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new BasicNetResult(false);
        }
        // Any code other than "000000" returns a failed BasicNetResult.
        return new BasicNetResult(false);
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 29538, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        super.onNetErrorResponse(error);
        // Errors go through the base class first and always end as a failed result.
        return new BasicNetResult(false);
    }
}
