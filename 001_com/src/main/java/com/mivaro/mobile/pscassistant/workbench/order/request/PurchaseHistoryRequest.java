/*
 * Loads the purchase record list for one order line with a GET, keyed on the order item code and
 * the merchant code of the logged-in session. Unlike its siblings here, it never reads the reply's
 * code field. Any reply that JsonParser turns into a non-null PurchaseHistoryBean counts as
 * success. A parse failure or a network error yields a bare false result with no message.
 */
package com.mivaro.mobile.pscassistant.workbench.order.request;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.order.bean.PurchaseHistoryBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PurchaseHistoryRequest extends BaseNetRequest {
    public PurchaseHistoryRequest(String orderCode) {
        // The constructor argument is named orderCode but is stored and sent as orderItemCode.
        orderItemCode = orderCode;
    }
    private String orderItemCode;
    @Override
    public int getMethod() {
        // GET
        return Method.GET;
    }

    @Override
    public String getUrl() {
        return new StringBuffer(UrlConfig.SERVICE_URL).append("pos-order/sunpackage/getSunpackageRecord.tk").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> params = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        params.add(new BasicNameValuePair("orderItemCode", orderItemCode));
        // The merchant code is read from LoginSession each time the body is built, so it reflects
        // the session at that call rather than at construction.
        params.add(new BasicNameValuePair("merchantCode", LoginSession.getMerchantCode()));
        return params;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        super.parseResponse(response);
        try {
            // No code check happens here, so success depends only on JsonParser returning a
            // non-null bean.
            PurchaseHistoryBean result = JsonParser.fromJson(response, PurchaseHistoryBean.class);
            if (result != null) {
                return new BasicNetResult(true, result);
            } else
                return new BasicNetResult(false);
        } catch (Exception e) {
            // Any exception is printed and collapsed into a false result, so the caller cannot
            // tell a parse failure from a network error.
            e.printStackTrace();
            return new BasicNetResult(false);
        }
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        return new BasicNetResult(false);
    }
}
