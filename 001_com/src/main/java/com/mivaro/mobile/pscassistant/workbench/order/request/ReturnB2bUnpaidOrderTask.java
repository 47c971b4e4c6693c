/*
 * Submits a return for an unpaid B2B order by POSTing fields copied from a ReturnsBean to the
 * returnB2bUnpaidOrder route under UrlConfig.BASE_URL. parseResponse runs the base parser, reads
 * "code", and maps the whole JSON into ResponseReturnBean with Gson before checking the code. Both
 * success ("000000") and failure results therefore carry the parsed bean, so callers can read
 * server details either way. Transport errors give a bare failure result with no message.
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
import com.mivaro.mobile.pscassistant.workbench.order.bean.ResponseReturnBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.ReturnsBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ReturnB2bUnpaidOrderTask extends BaseNetRequest {
    private static final String TAG = ReturnB2bUnpaidOrderTask.class.getSimpleName();
    /**
     * Supplied once in the constructor and read on each body build, so a null bean throws
     * NullPointerException in getRequestBody.
     */
    private ReturnsBean returnsBean;

    public ReturnB2bUnpaidOrderTask(ReturnsBean returnsBean) {
        this.returnsBean = returnsBean;
    }

    @Override
    public SuningNetResult onNetResponse(Object response) {
        return this.parseResponse((JSONObject) response);
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        StringBuffer urlBuffer = new StringBuffer(UrlConfig.BASE_URL).append("pos-order/refund/returnB2bUnpaidOrder.tk");
        return urlBuffer.toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> httpParams = new ArrayList<>();
        httpParams.add(new BasicNameValuePair("storeCode", returnsBean.getStoreCode()));
        httpParams.add(new BasicNameValuePair("orderCode", returnsBean.getOrderCode()));
        // b2bOrderCode and orderItemCodes are read as fields directly, while the other values go
        // through getters.
        httpParams.add(new BasicNameValuePair("b2bOrderCode", returnsBean.b2bOrderCode));
        httpParams.add(new BasicNameValuePair("buyerName", returnsBean.getBuyerName()));
        httpParams.add(new BasicNameValuePair("buyerPhone", returnsBean.getBuyerPhone()));
        httpParams.add(new BasicNameValuePair("reason", returnsBean.getReason()));
        httpParams.add(new BasicNameValuePair("remark", returnsBean.getRemark()));
        httpParams.add(new BasicNameValuePair("createCode", returnsBean.getCreateCode()));
        httpParams.add(new BasicNameValuePair("posCode", returnsBean.getPosCode()));
        httpParams.add(new BasicNameValuePair("orderFrom", returnsBean.getOrderFrom()));
        httpParams.add(new BasicNameValuePair("orderItemCodes", returnsBean.orderItemCodes));
        return httpParams;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        super.parseResponse(response);
        String code = response.optString("code");
        // There is no try/catch here, so a Gson exception leaves parseResponse and reaches the
        // caller instead of becoming a failure result.
        ResponseReturnBean returnBean = new GsonBuilder().create().fromJson(response.toString(), ResponseReturnBean.class);
        if ("000000".equals(code)) {
            return new BasicNetResult(true, returnBean);
        }
        // A non-success code still returns the parsed bean, so the server's response details stay
        // available to the caller.
        return new BasicNetResult(false, returnBean);
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        // The error message is discarded, so the failure result holds no text.
        return new BasicNetResult(false);
    }
}
