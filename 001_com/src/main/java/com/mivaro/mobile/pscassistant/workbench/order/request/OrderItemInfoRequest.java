/*
 * Looks up one order line by its OMS item number with a GET request. Unlike the other requests
 * here, the item number is not a constructor argument. setOmsOrderItemNo must be called before the
 * body is built, or the field is still null when the parameter is added. The whole JSON reply is
 * mapped to ModifyTimeData through JsonParser, and success is judged by that bean rather than by a
 * code comparison in this class. Network errors and parse exceptions both produce a bare failure
 * result with no message.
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
import com.mivaro.mobile.pscassistant.workbench.order.bean.ModifyTimeData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 按订单行号查询订单行信息
 *
 */
public class OrderItemInfoRequest extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Serves as the tag for both log lines in this class, so they can be filtered by class name.
     */
    private static final String logTag = OrderItemInfoRequest.class.getSimpleName();

    public OrderItemInfoRequest() {

    }

    /**
     * Null until setOmsOrderItemNo runs; getRequestBody reads it at build time, so any value set
     * before the body is built is the one sent.
     */
    private String omsOrderItemNo;

    @Override
    public SuningNetResult onNetResponse(Object o) {
        return parseResponse((JSONObject) o);
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    /**
     * Overwrites any earlier value; null or blank input is not checked.
     */
    public void setOmsOrderItemNo(String orderItemNo) {
        this.omsOrderItemNo = orderItemNo;
    }

    @Override
    public String getUrl() {
        // When a patch is installed for this method, its result replaces the URL built below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28261, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return new StringBuffer(UrlConfig.BASE_URL).append("order/sale/getOrderItemInfo.tk").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28262, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<NameValuePair> params = new ArrayList<>();
        // This is the only parameter; unlike most requests in this package, no storeCode is sent.
        params.add(new BasicNameValuePair("omsOrderItemNo", omsOrderItemNo));
        SuningLog.e(logTag, "getRequestBody: " + params);
        return params;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject jsonObject) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 28263,
                new Class[]{JSONObject.class}, SuningNetResult.class);
        if (result.isSupported) {
            return (SuningNetResult) result.result;
        }

        super.parseResponse(jsonObject);
        SuningLog.e(logTag, "onNetResponse: " + jsonObject);
        try {
            // The entire reply is mapped to the bean, not a data sub-object.
            ModifyTimeData finishData = JsonParser.fromJson(jsonObject, ModifyTimeData.class);
            // Success is decided by the bean's own isSuccess, so a server failure code is a
            // failure; it still carries the bean with the server's code and message.
            if (finishData != null && finishData.isSuccess()) {
                return new BasicNetResult(true, finishData);
            } else {
                // A null bean also lands here, giving a failure result with null data.
                return new BasicNetResult(false, finishData);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A parse exception gives a failure with no bean, so callers cannot read a server code
            // or message in that case.
            return new BasicNetResult(false);
        }

    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 28264,
                new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (result.isSupported) {
            return (SuningNetResult) result.result;
        }
        super.onNetErrorResponse(error);
        // Unlike the sibling requests, the error's message is not passed on; callers get only a
        // false flag.
        return new BasicNetResult(false);
    }

}
