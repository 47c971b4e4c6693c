/*
 * Posts a change to an order item's delivery, install and pick dates and maps the reply into
 * SubmitResultBean. The object is built empty, and setDeliveryInfo must run before the base class
 * reads getRequestBody, or all four parameters carry null. parseResponse treats any reply that
 * JsonParser maps to a non-null bean as success, without checking a code field. A null mapping, an
 * exception or a transport error each yields a bare false result. Each patchable override first
 * lets PatchProxy supply a patched result.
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
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.workbench.order.bean.SubmitResultBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SubmitOrderChangeRequest extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The simple class name is used as the tag for every log line this request writes.
     */
    private static final String TAG = SubmitOrderChangeRequest.class.getSimpleName();
    private String omsOrderItemNo;
    private String deliveryTime;
    private String installTime;
    private String pickDate;

    @Override
    public int getMethod() {
        return Method.POST;
    }

    /**
     * Leaves all four fields null; setDeliveryInfo fills them in.
     */
    public SubmitOrderChangeRequest() {
    }

    /**
     * Overwrites all four fields at once, so a second call before sending replaces every earlier
     * value; the strings are passed through with no format or null check.
     */
    public void setDeliveryInfo(String omsOrderItemNo, String deliveryTime, String installTime, String pickDate) {
        this.omsOrderItemNo = omsOrderItemNo;
        this.deliveryTime = deliveryTime;
        this.installTime = installTime;
        this.pickDate = pickDate;
    }

    @Override
    public String getUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28308, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return new StringBuffer(UrlConfig.BASE_URL).append("order/sale/submitOrderChange.tk").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28309, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List<NameValuePair>) proxyResult.result;
        }
        List<NameValuePair> requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("omsOrderItemNo", omsOrderItemNo));
        requestParams.add(new BasicNameValuePair("deliveryTime", deliveryTime));
        requestParams.add(new BasicNameValuePair("installTime", installTime));
        requestParams.add(new BasicNameValuePair("pickDate", pickDate));
        // The full parameter list is logged each time the body is built.
        SuningLog.e(TAG, "getRequestBody: " + requestParams);
        return requestParams;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 28310, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        // The base handling runs first; its return value is discarded and this method builds its
        // own result.
        super.parseResponse(response);
        SubmitResultBean result;
        // The raw reply is logged before any parsing, so it is visible even when mapping fails.
        SuningLog.e(TAG, "onNetResponse: " + response);
        try {
            // The whole reply is mapped, not just a data object, so SubmitResultBean sees the
            // envelope fields.
            result = JsonParser.parseObject(response, SubmitResultBean.class);
            // Success depends only on a non-null mapping; the server's outcome code, if any, is
            // left for the caller to read from the bean.
            if (result != null) {
                return new BasicNetResult(true, result);
            } else {
                return new BasicNetResult(false);
            }
        } catch (Exception e) {
            // The exception is logged and control falls through to the bare false result below.
            SuningLog.e(TAG, "onNetResponse: " + e);
        }
        return new BasicNetResult(false);
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 28311, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        super.onNetErrorResponse(error);
        // A transport failure yields a bare false result with no message or payload.
        return new BasicNetResult(false);
    }
}
