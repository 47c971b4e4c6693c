/*
 * Fetches the return record of one order line with a GET. It packs the order code, order item code
 * and session store code into a JSON string sent as the single content parameter. Reply handling
 * matches B2bUnpaidReturnRequest: code "000000" maps the whole reply with Gson onto
 * ReturnsQureyBean. Every other outcome, including a null bean or a parse exception, returns a
 * result built from the reply's msg text. Network failures return one built from the error's
 * message.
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
import com.mivaro.mobile.pscassistant.workbench.order.bean.request.ReturnsQureyBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReturnRecordRequest extends BaseNetRequest {

    private String orderCode;
    private String orderItemCode;

    public ReturnRecordRequest(String orderCode, String orderItemCode) {
        this.orderCode = orderCode;
        this.orderItemCode = orderItemCode;
    }

    @Override
    public int getMethod() {
        // GET
        return Method.GET;
    }

    @Override
    public String getUrl() {
        return new StringBuffer(UrlConfig.SERVICE_URL).append("pos-order/refund/getReturnRecord.tk").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> parms = new ArrayList<>();
        // Unlike the other GET requests here, the fields go into one JSON object rather than
        // separate parameters, so the server reads them from content.
        JSONObject json = new JSONObject();
        try {
            json.put("orderCode", orderCode);
            json.put("orderItemCode", orderItemCode);
            // In org.json, put with a null value removes the key, so a null orderCode or
            // orderItemCode is simply absent from the content JSON.
            json.put("storeCode", LoginSession.getStoreCode());

        } catch (JSONException e) {
            // If a put throws, the exception is only printed, and the partly filled object is
            // still sent.
            e.printStackTrace();
        }
        parms.add(new BasicNameValuePair("content", json.toString()));
        return parms;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        super.parseResponse(response);
        String code = response.optString("code");
        try {
            if ("000000".equals(code)) {
                ReturnsQureyBean result = new GsonBuilder().create().fromJson(response.toString(), ReturnsQureyBean.class);
                // The null check means a success code alone is not enough; a bean must also be
                // produced to get a true result.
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
