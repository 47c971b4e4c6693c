/*
 * Submits a return for an order by POSTing the ReturnsBean, serialized to JSON, in one content
 * field, and logs the built parameters. The reply is always mapped with Gson onto
 * ResponseReturnBean first. The code field then only sets the success flag, so callers receive the
 * parsed bean on both the success and failure paths. A network error yields a false result without
 * a bean.
 */
package com.mivaro.mobile.pscassistant.workbench.order.request;

import com.google.gson.GsonBuilder;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.workbench.order.bean.ResponseReturnBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.ReturnsBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ReturnOrderRequest extends BaseNetRequest {
    /**
     * Log tag taken from the class's simple name and used by the body logging below.
     */
    private static final String TAG = ReturnOrderRequest.class.getSimpleName();
    private ReturnsBean returnsBean;

    public ReturnOrderRequest(ReturnsBean returnsBean) {
        this.returnsBean = returnsBean;
    }

    @Override
    public int getMethod() {
        // POST
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return new StringBuffer(UrlConfig.SERVICE_URL).append("pos-order/refund/returnOrder.tk").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> parms = new ArrayList<>();
        parms.add(new BasicNameValuePair("content", JsonParser.toJson(returnsBean)));
        // Logs the full parameter list, including the serialized return content, every time the
        // body is built.
        SuningLog.e(TAG, "getRequestBody: "+parms);
        return parms;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        super.parseResponse(response);
        String code = response.optString("code");
        // Parsing runs before the code check and is not wrapped in a try block. A Gson exception
        // therefore leaves parseResponse instead of producing a result.
        ResponseReturnBean result = new GsonBuilder().create().fromJson(response.toString(), ResponseReturnBean.class);
        if ("000000".equals(code)) {
            return new BasicNetResult(true, result);
        } else {
            return new BasicNetResult(false, result);
        }
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        return new BasicNetResult(false);
    }
}
