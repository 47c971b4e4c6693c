/*
 * Queries the logistics of one order line, identified by its B2B item number, with a GET request.
 * Each patchable method inverts the layout used by its siblings. The normal work sits in the
 * branch where PatchProxy reports no patch, and the else branch returns the patched result. Only
 * the item number is sent, with no store code. A 000000 code maps the whole reply to
 * OrderLogisticBean; any other outcome gives a failure carrying the server's msg, and network
 * errors carry the error's message.
 */
package com.mivaro.mobile.pscassistant.workbench.order.request;

import com.google.gson.GsonBuilder;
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
import com.mivaro.mobile.pscassistant.workbench.order.bean.OrderLogisticBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 订单物流查询
 *
 */
public class OrderLogisticRequest extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set once by the constructor and sent as the only parameter; null is not rejected.
     */
    private String b2bOrderItemNo;

    public OrderLogisticRequest(String b2bOrderItemNo) {
        this.b2bOrderItemNo = b2bOrderItemNo;

    }

    @Override
    public SuningNetResult onNetResponse(Object o) {
        // The cast assumes a JSONObject reply; any other type throws ClassCastException.
        return parseResponse((JSONObject) o);
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28286, new Class[0], String.class);
        // isSupported false means no patch is installed, so the built-in URL below is used.
        if (!result.isSupported) {
            return new StringBuffer(UrlConfig.BASE_URL).append("order/sale/getB2CLogistics.tk").toString();
        } else {
            return (String) result.result;
        }
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28287, new Class[0], List.class);
        // Without a patch, the body holds just the one item number.
        if (!result.isSupported) {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("b2bOrderItemNo", b2bOrderItemNo));
            return params;
        } else {
            return (List) result.result;
        }
    }

    @Override
    public SuningNetResult parseResponse(JSONObject jsonObject) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 28288, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (!result.isSupported) {
            super.parseResponse(jsonObject);
            // A missing code does not match 000000 and falls through to the msg failure.
            String code = jsonObject.optString("code");
            try {
                if ("000000".equals(code)) {
                    // The whole reply is mapped, not a data sub-object.
                    OrderLogisticBean orderLogisticBean = new GsonBuilder().create().fromJson(jsonObject.toString(), OrderLogisticBean.class);
                    // A null bean is treated as a failure rather than as a success with no data.
                    if (orderLogisticBean != null) {
                        return new BasicNetResult(true, orderLogisticBean);
                    }
                }
            } catch (Exception e) {
            }
            // Covers a non-000000 code, a null bean and any exception thrown while mapping.
            return new BasicNetResult(jsonObject.optString("msg"));

        } else {
            return (SuningNetResult) result.result;
        }
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 28289, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (!result.isSupported) {
            super.onNetErrorResponse(error);
            // The failure result carries the transport error's message.
            return new BasicNetResult(error.getMessage());

        } else {
            return (SuningNetResult) result.result;
        }
    }

}
