/*
 * Fetches the unpaid-return page data for one order line of a B2B order with a GET against the
 * pos-order refund endpoint. The constructor's three codes are sent as plain query parameters. The
 * base request class builds the call from getMethod, getUrl and getRequestBody, then passes the
 * reply to parseResponse, or a transport failure to onNetErrorResponse. A reply whose code is
 * "000000" is mapped with Gson onto ReturnMealQureyBean. Every other outcome yields a result built
 * from the reply's msg text or from the error's message.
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
import com.mivaro.mobile.pscassistant.workbench.order.bean.request.ReturnMealQureyBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class B2bUnpaidReturnRequest extends BaseNetRequest {
    private String orderCode;
    private String storeCode;
    private String orderItemCode;

    public B2bUnpaidReturnRequest(String orderCode, String storeCode, String orderItemCode) {
        this.orderCode = orderCode;
        this.storeCode = storeCode;
        this.orderItemCode = orderItemCode;
    }

    @Override
    public int getMethod() {
        // GET
        return Method.GET;
    }

    @Override
    public String getUrl() {
        // The endpoint path is appended straight onto UrlConfig.SERVICE_URL, and no separator is
        // inserted between them.
        return new StringBuffer(UrlConfig.SERVICE_URL).append("pos-order/refund/getB2bUnpaidReturnPage.tk").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        // Parameters go in the order storeCode, orderCode, orderItemCode. Values are passed to
        // BasicNameValuePair as given, and nothing here checks for null.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("storeCode", storeCode));
        params.add(new BasicNameValuePair("orderCode", orderCode));
        params.add(new BasicNameValuePair("orderItemCode", orderItemCode));
        return params;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        super.parseResponse(response);
        String code = response.optString("code");
        try {
            if ("000000".equals(code)) {
                // The whole reply object is deserialized, not a nested data field, so
                // ReturnMealQureyBean's fields must match the top-level JSON keys. A Gson
                // exception is caught below and turned into the same msg result as a non-matching
                // code.
                ReturnMealQureyBean result = new GsonBuilder().create().fromJson(response.toString(), ReturnMealQureyBean.class);
                if (result != null)
                    return new BasicNetResult(true, result);
                else
                    return new BasicNetResult(response.optString("msg"));
            }
        } catch (Exception e) {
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
