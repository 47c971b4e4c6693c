/*
 * Requests a page of sale orders for a store, filtered by buyer information, and converts the
 * reply into an order list bean. Unlike the sibling requests, it builds its own parameter list
 * from a request bean. It also checks the reply's "code" field before mapping the whole JSON with
 * Gson. On any other outcome it returns a failure made of the server's "msg" text or the network
 * error's message.
 */
package com.mivaro.mobile.pscassistant.workbench.customer.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.workbench.order.bean.OrderListBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.request.NewOrderListRequestBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Describe: 订单列表
 * <p>
 */

public class OrderListRequest extends BaseNetRequest {
    private NewOrderListRequestBean requestBean;

    /**
     * The bean is read only when getRequestBody runs, so its values at that time are the ones
     * sent.
     */
    public OrderListRequest(NewOrderListRequestBean requestBean) {
        this.requestBean = requestBean;
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        return new StringBuffer(UrlConfig.BASE_URL)
                .append("pos-order/order/getSaleOrderList.tk")
                .toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        // A new list is built on each call, so repeated calls do not accumulate duplicate pairs.
        List<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("pageSize",this.requestBean.getPageSize()));
        pairs.add(new BasicNameValuePair("pageNum", this.requestBean.getPageNum()));
        pairs.add(new BasicNameValuePair("storeCode", this.requestBean.getStoreCode()));
        // queryBorder is always sent as the fixed string "0"; it is not taken from the request
        // bean.
        pairs.add(new BasicNameValuePair("queryBorder", "0"));
        pairs.add(new BasicNameValuePair("buyerInfo", this.requestBean.getBuyerInfo()));

        return pairs;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject jsonObject) {
        super.parseResponse(jsonObject);
        try {
            String code = jsonObject.optString("code");
            // Only the exact code string "000000" leads to parsing. A missing code gives an empty
            // string from optString and falls through to the failure path.
            if ("000000".equals(code)) {
                OrderListBean baseResult = null;
                Gson gson = new GsonBuilder().create();
                // The whole reply, including code and msg, is re-serialised to a string and mapped
                // onto OrderListBean by Gson.
                baseResult = gson.fromJson(jsonObject.toString(), OrderListBean.class);
                return new BasicNetResult(true, baseResult);
            }
        } catch (Exception e) {

        }
        // This is reached both for a non-matching code and after a Gson exception. Either way the
        // result holds the reply's "msg", or an empty string if msg is absent.
        return new BasicNetResult(jsonObject.optString("msg"));
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        // The failure result carries the network error's own message text.
        return new BasicNetResult(error.getMessage());
    }
}
