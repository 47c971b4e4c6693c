/*
 * Fetches one page of the store's sales orders with a GET request, filtered by the fields of a
 * NewOrderListRequestBean. The bean is held from construction and read only when getRequestBody
 * runs, so changes made to it before then are sent. The reply is accepted only when its code is
 * 000000. In that case the whole JSON object, not a nested data field, is mapped to OrderListBean.
 * Any other code or a parse exception yields a failure carrying the server's msg, and transport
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
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.order.bean.OrderListBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.request.NewOrderListRequestBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 订单查询
 *
 */
public class OrderListRequest extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Supplies every parameter except storeCode; a null bean makes getRequestBody throw
     * NullPointerException at the first getter call.
     */
    private NewOrderListRequestBean requestBean;

    /**
     * The bean is kept by reference, so the caller and this request share it until the body is
     * built.
     */
    public OrderListRequest(NewOrderListRequestBean requestBean) {
        this.requestBean = requestBean;

    }

    @Override
    public SuningNetResult onNetResponse(Object o) {
        return parseResponse((JSONObject) o);
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        // When a patch is installed for this method, its result replaces the URL built below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28282, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return new StringBuffer(UrlConfig.BASE_URL).append("pos-order/order/getSaleOrderList.tk").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28283, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<NameValuePair> params = new ArrayList<>();
        // pageSize and pageNum are passed straight through from the bean, with no default or range
        // check here.
        params.add(new BasicNameValuePair("pageSize", requestBean.getPageSize()));
        params.add(new BasicNameValuePair("pageNum", requestBean.getPageNum()));
        params.add(new BasicNameValuePair("queryBorder", requestBean.getQueryBorder()));
        // storeCode always comes from the session and never from the bean.
        params.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        // Every filter is added whether or not the bean set it; nothing here skips blank or null
        // values.
        params.add(new BasicNameValuePair("buyerInfo", requestBean.getBuyerInfo()));
        params.add(new BasicNameValuePair("orderState", requestBean.getOrderState()));
        params.add(new BasicNameValuePair("cmmdtyName", requestBean.getCmmdtyName()));
        params.add(new BasicNameValuePair("userCode", requestBean.getUserCode()));
        params.add(new BasicNameValuePair("startTime", requestBean.getStartTime()));
        params.add(new BasicNameValuePair("endTime", requestBean.getEndTime()));
        params.add(new BasicNameValuePair("orderChannel", requestBean.getOrderChannel()));
        return params;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject jsonObject) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 28284, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (result.isSupported) {
            return (SuningNetResult) result.result;
        }
        super.parseResponse(jsonObject);
        // A missing code does not match 000000 and goes straight to the msg failure.
        String code = jsonObject.optString("code");
        try {
            if ("000000".equals(code)) {
                // The whole reply is parsed, not its data field, and the resulting bean is
                // returned as a success without a null check.
                OrderListBean orderListBean = new GsonBuilder().create().fromJson(jsonObject.toString(), OrderListBean.class);
                return new BasicNetResult(true, orderListBean);
            }
        } catch (Exception e) {
        }
        // Reached on any other code or on a mapping exception; only the msg text is kept.
        return new BasicNetResult(jsonObject.optString("msg"));

    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 28285, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (result.isSupported) {
            return (SuningNetResult) result.result;
        }
        super.onNetErrorResponse(error);
        // The failure result carries the transport error's message.
        return new BasicNetResult(error.getMessage());

    }

}
