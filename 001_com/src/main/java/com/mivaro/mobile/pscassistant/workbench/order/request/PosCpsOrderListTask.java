/*
 * Fetches one page of CPS orders with a GET request to getPosCpsOrderList under
 * UrlConfig.BASE_URL, taking every query value, store code included, from an OrderListRequestBean
 * set through setRequest. Several bean values are sent under different server names: order state
 * as "orderStatus", buyer phone as "searchText", query border as "isPersonal", and start and end
 * times as "startDate" and "endDate". parseResponse runs the base parser and, only for code
 * "000000", maps the JSON into SNOrderListBean with Gson. Other codes or a Gson failure yield a
 * failure result carrying "msg".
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
import com.mivaro.mobile.pscassistant.workbench.order.bean.SNOrderListBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.request.OrderListRequestBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @des 获取CPS订单列表
 */

public class PosCpsOrderListTask extends BaseNetRequest {
    /**
     * Set only through setRequest, which must run before getRequestBody, since the body
     * dereferences it and a null bean throws NullPointerException.
     */
    private OrderListRequestBean request;

    public PosCpsOrderListTask() {
    }

    @Override
    public SuningNetResult onNetResponse(Object response) {
        return this.parseResponse((JSONObject) response);
    }

    public void setRequest(OrderListRequestBean request) {
        this.request = request;
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        StringBuffer urlBuffer = new StringBuffer(UrlConfig.BASE_URL)
                .append("pos-order/order/getPosCpsOrderList.tk");
        return urlBuffer.toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {

        List<NameValuePair> httpParams = new ArrayList<>();
        httpParams.add(new BasicNameValuePair("pageSize", request.getPageSize()));
        httpParams.add(new BasicNameValuePair("pageNum", request.getPageNum()));
        // Unlike a session-based query, the store code here is whatever the caller put in the
        // bean.
        httpParams.add(new BasicNameValuePair("storeCode", request.getStoreCode()));
        httpParams.add(new BasicNameValuePair("orderStatus", request.getOrderState()));
        // The buyer phone goes out as the free-text "searchText" parameter.
        httpParams.add(new BasicNameValuePair("searchText", request.getBuyerPhone()));
        // The bean's query-border value is sent as the server's "isPersonal" flag.
        httpParams.add(new BasicNameValuePair("isPersonal", request.getQueryBorder()));
        httpParams.add(new BasicNameValuePair("startDate", request.getStartTime()));
        httpParams.add(new BasicNameValuePair("endDate", request.getEndTime()));

        return httpParams;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        super.parseResponse(response);
        try {
            String code = response.optString("code");
            // A missing "code" reads as an empty string and so takes the failure path.
            if ("000000".equals(code)) {
                SNOrderListBean orderListBean = new GsonBuilder().create().fromJson(response.toString(), SNOrderListBean.class);
                return new BasicNetResult(true, orderListBean);
            }
        } catch (Exception e) {
        }
        // Covers both non-success codes and swallowed Gson exceptions, and the message is empty
        // when "msg" is missing.
        return new BasicNetResult(response.optString("msg"));
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        // Keeps the transport error text in the failure result.
        return new BasicNetResult(error.getMessage());
    }
}
