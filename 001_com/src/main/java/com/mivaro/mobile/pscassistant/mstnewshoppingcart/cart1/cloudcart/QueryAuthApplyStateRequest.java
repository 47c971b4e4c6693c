/*
 * Builds a GET request to the getAuthApplyState.tk endpoint under UrlConfig.BASE_URL and maps its
 * JSON reply onto MSTNewQueryAuthorizeStateResp, the same bean the apply-state query uses. Query
 * parameters come from setRequestBody. onNetResponse forwards the reply to parseResponse, and a
 * network error goes to onNetErrorResponse.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.cloudcart;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTNewQueryAuthorizeStateResp;

import java.util.List;

import org.json.JSONObject;

public class QueryAuthApplyStateRequest extends BaseNetRequest {

    /**
     * The caller's list is stored by reference, and a null value is handed back unchanged by
     * getRequestBody.
     */
    private List<NameValuePair> requestBody;

    @Override
    public int getMethod() {
        // GET
        return Method.GET;
    }

    public void setRequestBody(List<NameValuePair> params) {
        this.requestBody = params;
    }

    @Override
    public String getUrl() {
        return new StringBuffer(UrlConfig.BASE_URL).append("pos-cart/cloudCartOne/getAuthApplyState.tk").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        return this.requestBody;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        super.parseResponse(response);
        SuningNetResult result;
        try {
            // Conversion errors are caught below, so a malformed reply yields a failed result
            // instead of an exception.
            MSTNewQueryAuthorizeStateResp authorizeResp = JsonParser.fromJson(response,MSTNewQueryAuthorizeStateResp.class);
            if (authorizeResp != null && "000000".equals(authorizeResp.getCode())) {
                result = new BasicNetResult(true,authorizeResp);
            } else {
                result = new BasicNetResult(false,authorizeResp);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = new BasicNetResult(false);
        }
        return result;
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        // A transport failure always produces a failed result with no payload, after the base
        // class call has run.
        return new BasicNetResult(false);
    }

    @Override
    public SuningNetResult onNetResponse(Object obj) {
        return parseResponse((JSONObject) obj);
    }
}
