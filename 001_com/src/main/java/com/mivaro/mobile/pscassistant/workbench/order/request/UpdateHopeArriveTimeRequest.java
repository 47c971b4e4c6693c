/*
 * Posts a new hoped-for arrival time for one order item and maps the reply into SubmitResultBean.
 * The object is built empty, and setOrderItem must run before the base class reads getRequestBody,
 * which pulls both b2b codes from the stored OrderItemBean. Reply handling treats any non-null
 * SubmitResultBean mapping as success without checking a code field. A null mapping, an exception
 * or a transport error each yields a bare false result. Each patchable override first lets
 * PatchProxy supply a patched result.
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
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.OrderItemBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UpdateHopeArriveTimeRequest extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private OrderItemBean orderItem;
    private String hopeArriveTime;

    @Override
    public int getMethod() {
        return Method.POST;
    }

    /**
     * Leaves orderItem and hopeArriveTime null until setOrderItem is called.
     */
    public UpdateHopeArriveTimeRequest() {
    }

    /**
     * Only a reference to the bean is kept, so its codes are read when the body is built; any
     * change to the bean before then shows up in the request.
     */
    public void setOrderItem(OrderItemBean orderItem, String hopeArriveTime) {
        this.orderItem = orderItem;
        this.hopeArriveTime = hopeArriveTime;
    }

    @Override
    public String getUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28312, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return new StringBuffer(UrlConfig.BASE_URL).append("order/sale/updateHopeArriveTime.tk").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28313, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List<NameValuePair>) proxyResult.result;
        }
        List<NameValuePair> requestParams = new ArrayList<>();
        // orderItem is dereferenced here, so building the body before setOrderItem throws a
        // NullPointerException.
        requestParams.add(new BasicNameValuePair("b2bOrderCode", orderItem.getB2bOrderCode()));
        requestParams.add(new BasicNameValuePair("b2bOrderItemCode", orderItem.getB2bOrderItemCode()));
        // The time string is sent exactly as passed to setOrderItem, with no format check.
        requestParams.add(new BasicNameValuePair("hopeArriveTime", hopeArriveTime));
        // The request and reply log lines share a fixed tag string rather than the class name.
        SuningLog.e("MSTPostModifyToMidTask", "getRequestBody: " + requestParams);
        return requestParams;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 28314, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        // The base handling runs first; its return value is discarded and this method builds its
        // own result.
        super.parseResponse(response);
        SubmitResultBean result;
        // The raw reply is logged before parsing, so it is visible even when mapping fails.
        SuningLog.e("MSTPostModifyToMidTask", "onNetResponse: " + response);
        try {
            // The whole reply is mapped, not just a data object, so SubmitResultBean sees the
            // envelope fields.
            result = JsonParser.parseObject(response, SubmitResultBean.class);
            // Success depends only on a non-null mapping; any outcome code in the reply is left
            // for the caller to read from the bean.
            if (result != null) {
                return new BasicNetResult(true, result);
            } else {
                return new BasicNetResult(false);
            }
        } catch (Exception e) {
            // The stack trace is printed and control falls through to the bare false result below.
            e.printStackTrace();
        }
        return new BasicNetResult(false);
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 28315, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        super.onNetErrorResponse(error);
        // A transport failure yields a bare false result with no message or payload.
        return new BasicNetResult(false);
    }
}
