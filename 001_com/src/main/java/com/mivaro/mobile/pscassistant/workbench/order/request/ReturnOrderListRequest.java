/*
 * Queries one page of return orders for the current store with a GET, copying the filter fields of
 * a NewOrderListRequestBean into query parameters. The store code always comes from LoginSession
 * and never from the query bean. On code "000000" the full reply is mapped with Gson onto
 * OrderListBean. Any other code, or a parse exception, returns a result built from the reply's msg
 * text. A network failure returns one built from the error's message.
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

public class ReturnOrderListRequest extends BaseNetRequest {

    /**
     * Held by reference and read only inside getRequestBody, so it must be non-null by the time
     * the body is built.
     */
    private NewOrderListRequestBean queryBean;

    public ReturnOrderListRequest(NewOrderListRequestBean queryBean) {
        this.queryBean = queryBean;
    }

    @Override
    public int getMethod() {
        // GET
        return Method.GET;
    }

    @Override
    public String getUrl() {
        return new StringBuffer(UrlConfig.SERVICE_URL).append("pos-order/refund/getReturnOrderList.tk").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> parms = new ArrayList<>();
        // All ten parameters are added whatever their values; nothing here drops null or blank
        // filters.
        parms.add(new BasicNameValuePair("pageSize", queryBean.getPageSize()));
        parms.add(new BasicNameValuePair("pageNum", queryBean.getPageNum()));
        parms.add(new BasicNameValuePair("payStatus", queryBean.getPayStatus()));
        // The store filter is taken from the session, so a storeCode held in the query bean is not
        // used.
        parms.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        parms.add(new BasicNameValuePair("buyerInfo", queryBean.getBuyerInfo()));
        parms.add(new BasicNameValuePair("orderState", queryBean.getOrderState()));
        parms.add(new BasicNameValuePair("cmmdtyName", queryBean.getCmmdtyName()));
        parms.add(new BasicNameValuePair("userCode", queryBean.getUserCode()));
        parms.add(new BasicNameValuePair("startTime", queryBean.getStartTime()));
        parms.add(new BasicNameValuePair("endTime", queryBean.getEndTime()));
        return parms;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        super.parseResponse(response);
        try {
            if ("000000".equals(response.optString("code"))) {
                // The entire response object is deserialized, so OrderListBean's fields must match
                // the top-level JSON keys.
                OrderListBean result = new GsonBuilder().create().fromJson(response.toString(), OrderListBean.class);
                return new BasicNetResult(true, result);
            }
        } catch (Exception e) {
            // A Gson failure falls through to the same msg-based result as a non-matching code.
            return new BasicNetResult(response.optString("msg"));
        }
        return new BasicNetResult(response.optString("msg"));
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        return new BasicNetResult(error.getMessage());
    }
}
