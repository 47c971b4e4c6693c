/*
 * Fetches one page of abnormal orders for the current store with a GET request, building its query
 * pairs from a NewOrderListRequestBean plus the store code held in LoginSession. onNetResponse
 * hands the raw response to parseResponse, which runs the base parser first and then maps the
 * whole JSON into OrderListBean with Gson, but only when "code" is "000000". Any other code, or a
 * Gson failure, ends in a failure result that carries the "msg" text, and transport errors become
 * a failure result that carries the error message.
 */
package com.mivaro.mobile.pscassistant.workbench.order.request;

import com.google.gson.GsonBuilder;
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

public class AbnormalOrderListTask extends BaseNetRequest {

    /**
     * Filter and paging values, set only by the constructor and read on every call to
     * getRequestBody, so a null bean fails there with a NullPointerException.
     */
    private NewOrderListRequestBean request;

    @Override
    public SuningNetResult onNetResponse(Object response) {
        // The cast assumes the network layer delivers a JSONObject, and any other type throws
        // ClassCastException before parsing starts.
        return  this.parseResponse((JSONObject)response);
    }

    public AbnormalOrderListTask(NewOrderListRequestBean request) {
        this.request = request;
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        StringBuffer urlBuffer = new StringBuffer(UrlConfig.BASE_URL)
                .append("pos-order/order/getAbnormalOrderList.tk");
        return urlBuffer.toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {

        List<NameValuePair> httpParams = new ArrayList<>();
        httpParams.add(new BasicNameValuePair("pageSize", request.getPageSize()));
        httpParams.add(new BasicNameValuePair("pageNum", request.getPageNum()));
        // The store code comes from the session, not from the request bean, so the query always
        // targets the logged-in store whatever the bean holds.
        httpParams.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        httpParams.add(new BasicNameValuePair("buyerInfo", request.getBuyerInfo()));//买家信息
        httpParams.add(new BasicNameValuePair("orderState", request.getOrderState()));//订单状态
        httpParams.add(new BasicNameValuePair("cmmdtyName", request.getCmmdtyName()));//商品名称
        httpParams.add(new BasicNameValuePair("userCode", request.getUserCode()));//下单工号
        httpParams.add(new BasicNameValuePair("startTime", request.getStartTime()));
        httpParams.add(new BasicNameValuePair("endTime", request.getEndTime()));

        return httpParams;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        super.parseResponse(response);
        try {
            String code = response.optString("code");
            // The literal is compared against the field, and org.json's optString returns an empty
            // string for a missing key, so a response without "code" falls to the failure path
            // instead of throwing.
            if ("000000".equals(code)) {
                OrderListBean orderListBean = new GsonBuilder().create().fromJson(response.toString(), OrderListBean.class);
                return new BasicNetResult(true, orderListBean);
            }
        } catch (Exception e) {
        }
        // Reached both for a non-success code and when Gson throws, because the catch above
        // swallows the exception. The message is empty if "msg" is absent.
        return new BasicNetResult(response.optString("msg"));
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        // Turns a transport-level error into a failure result that keeps the error text for the
        // caller.
        return new BasicNetResult(error.getMessage());
    }
}
