/*
 * Asks the server to cancel a return order by POSTing the session account, a store code and an
 * order code to a route under UrlConstants.BASE_URL, and it extends BaseNetTask. The pairs and the
 * raw response are both written to the log at error level. parseResponse runs the base parser and
 * then maps the JSON into CancelOrderResp with JsonParser. Success depends only on that mapping
 * giving a non-null object, and a null object or an exception yields a bare failure result.
 */
package com.mivaro.mobile.pscassistant.workbench.order.request;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.config.UrlConstants;
import com.mivaro.mobile.lsy.base.net.BaseNetTask;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.bean.CancelOrderResp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/*
取消退货单
 */
public class CancelReturnOrderTask extends BaseNetTask {

    private String storeCode;
    private String orderCode;
    private String extraInfo;
    private String extraCode;


    /**
     * The parameter order is storeCode, orderCode, extraCode, extraInfo, with extraCode before
     * extraInfo, so callers must pass arguments in that order.
     */
    public CancelReturnOrderTask(String storeCode,String orderCode ,String extraCode, String extraInfo) {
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
        StringBuffer urlBuffer = new StringBuffer(UrlConstants.BASE_URL)
                .append("pos-order/order/cancelReturnOrder.tk");
        return urlBuffer.toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> httpParams = new ArrayList<>();
        // The account is read from the session each time the body is built, not captured at
        // construction.
        httpParams.add(new BasicNameValuePair("account", LoginSession.getAccount()));
        httpParams.add(new BasicNameValuePair("storeCode",storeCode));
        httpParams.add(new BasicNameValuePair("orderCode",orderCode));//订单号
        // Logs the assembled pairs at error level under the tag "tag", so they show in logs even
        // when lower levels are filtered.
        SuningLog.e("tag", "getRequestBody: "+httpParams );
        return httpParams;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        SuningLog.e("tag", "onNetResponse: "+response );
        // The base parser runs before the JSON is mapped, keeping any shared handling it does
        // ahead of this task's own.
        super.parseResponse(response);
        try {
            CancelOrderResp cancelOrderResp =
                    JsonParser.parse(response, CancelOrderResp.class);
            // The server's "code" field is not checked here, so any response that maps to a
            // non-null CancelOrderResp is reported as success and the caller must inspect the
            // object for business errors.
            return cancelOrderResp == null ? new
                    BasicNetResult(false) :
                    new BasicNetResult(true, cancelOrderResp);
        } catch (Exception e) {
            e.printStackTrace();
            // A mapping exception is printed and reported as a failure with no message.
            return new BasicNetResult(false);
        }

    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        // Turns a transport error into a failure result that carries the error text.
        return new BasicNetResult(error.getMessage());
    }
}
