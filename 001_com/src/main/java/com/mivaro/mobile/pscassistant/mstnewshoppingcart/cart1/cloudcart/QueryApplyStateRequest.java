/*
 * Builds a GET request to the getApplyState.tk endpoint under UrlConfig.BASE_URL and turns its
 * JSON reply into a success or failure result. Callers set the parameters through setRequestBody
 * before sending. The network layer reads them back through getRequestBody and passes the reply to
 * onNetResponse, which hands it to parseResponse.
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

/**
 * 获取申请状态
 */
public class QueryApplyStateRequest extends BaseNetRequest {

    /**
     * Stays null until setRequestBody is called, and until then getRequestBody returns null.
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
        return new StringBuffer(UrlConfig.BASE_URL).append("pos-cart/cloudCartOne/getApplyState.tk").toString();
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
            MSTNewQueryAuthorizeStateResp authorizeResp = JsonParser.fromJson(response,MSTNewQueryAuthorizeStateResp.class);
            // Success needs both a parsed bean and the exact code "000000". Any other code, or a
            // null code, gives a failed result that still carries the bean.
            if (authorizeResp != null && "000000".equals(authorizeResp.getCode())) {
                result = new BasicNetResult(true,authorizeResp);
            } else {
                result = new BasicNetResult(false,authorizeResp);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A parse failure returns no payload, unlike the non-success branch above.
            result = new BasicNetResult(false);
        }
        return result;
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        return new BasicNetResult(false);
    }

    @Override
    public SuningNetResult onNetResponse(Object obj) {
        return parseResponse((JSONObject) obj);
    }
}
