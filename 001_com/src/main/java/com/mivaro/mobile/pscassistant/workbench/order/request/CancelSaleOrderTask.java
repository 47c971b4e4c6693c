/*
 * Asks the server to cancel a sale order by POSTing the session account, a store code and an order
 * code to a route under UrlConfig.BASE_URL. The pairs and the raw response are both logged at
 * error level. parseResponse runs the base parser and then maps the JSON into CancelOrderResp with
 * JsonParser. A non-null object gives a success result carrying it, while a null object or an
 * exception gives a bare failure result.
 */
package com.mivaro.mobile.pscassistant.workbench.order.request;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.bean.CancelOrderResp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CancelSaleOrderTask extends BaseNetRequest {

    private String storeCode;
    private String orderCode;
    private String extraInfo;
    private String extraCode;


    /**
     * Arguments arrive as storeCode, orderCode, extraCode, extraInfo, so extraCode must be passed
     * third and extraInfo fourth.
     */
    public CancelSaleOrderTask(String storeCode,String orderCode ,String extraCode, String extraInfo) {
        this.storeCode = storeCode;
        this.orderCode = orderCode;
        this.extraCode = extraCode;
        this.extraInfo = extraInfo;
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
        StringBuffer urlBuffer = new StringBuffer(UrlConfig.BASE_URL)
                .append("pos-order/order/cancelSaleOrder.tk");
        return urlBuffer.toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> httpParams = new ArrayList<>();
        // The account is taken from LoginSession when the body is built, not passed in by the
        // caller.
        httpParams.add(new BasicNameValuePair("account", LoginSession.getAccount()));
        httpParams.add(new BasicNameValuePair("storeCode",storeCode));
        httpParams.add(new BasicNameValuePair("orderCode",orderCode));//订单号
        // Error-level logging under "tag" makes the outgoing pairs visible even when lower log
        // levels are off.
        SuningLog.e("tag", "getRequestBody: "+httpParams );
        return httpParams;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        SuningLog.e("tag", "onNetResponse: "+response );
        // The base parser runs first, then this task maps the same JSON into its own response
        // type.
        super.parseResponse(response);
        try {
            CancelOrderResp cancelOrderResp = JsonParser.parse(response,
                    CancelOrderResp.class);
            // Success is decided only by whether JsonParser returns an object, not by any server
            // status code in the JSON, so callers must check the CancelOrderResp contents
            // themselves.
            return cancelOrderResp == null ? new
                    BasicNetResult(false) :
                    new BasicNetResult(true, cancelOrderResp);
        } catch (Exception e) {
            e.printStackTrace();
            // Mapping exceptions are printed and turned into a failure without a message.
            return new BasicNetResult(false);
        }
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        // Keeps the transport error's message in the failure result.
        return new BasicNetResult(error.getMessage());
    }
}
