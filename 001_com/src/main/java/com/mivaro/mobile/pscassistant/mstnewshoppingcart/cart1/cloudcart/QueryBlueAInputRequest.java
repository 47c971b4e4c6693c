/*
 * Builds a GET request to the getInputBlueADetail.tk endpoint under UrlConfig.BASE_URL and turns
 * its JSON reply into an MSTQueryBlueAInputResp inside a success or failure result. Parameters are
 * set with setRequestBody before sending and read back by the network layer through
 * getRequestBody. The reply then flows through onNetResponse into parseResponse.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.cloudcart;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTQueryBlueAInputResp;

import java.util.List;

import org.json.JSONObject;

/**
 * 获取蓝A信息
 */
public class QueryBlueAInputRequest extends BaseNetRequest {
    @Override
    public int getMethod() {
        // GET
        return Method.GET;
    }
    private List<NameValuePair> requestBody;

    public void setRequestBody(List<NameValuePair> params) {
        this.requestBody = params;
    }

    @Override
    public String getUrl() {
        // The endpoint path is appended directly with no separator added, so BASE_URL must end
        // with a slash for the URL to be well formed.
        StringBuffer urlBuf = new StringBuffer(UrlConfig.BASE_URL);
        urlBuf.append("pos-cart/cloudCartOne/getInputBlueADetail.tk");
        return urlBuf.toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        return requestBody;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        super.parseResponse(response);
        SuningNetResult result;
        try {
            MSTQueryBlueAInputResp mSTQueryBlueAInputResp = JsonParser.fromJson(response, MSTQueryBlueAInputResp.class);
            // Only the exact code "000000" marks success. A reply with any other code still
            // attaches the parsed bean to the failed result.
            if (mSTQueryBlueAInputResp != null && "000000".equals(mSTQueryBlueAInputResp.getCode())) {
                result = new BasicNetResult(true, mSTQueryBlueAInputResp);
            } else {
                result = new BasicNetResult(false, mSTQueryBlueAInputResp);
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
        return new BasicNetResult(false);
    }

    @Override
    public SuningNetResult onNetResponse(Object obj) {
        // The cast is unchecked, so a reply that is not a JSONObject throws ClassCastException
        // here, outside the catch in parseResponse.
        return parseResponse((JSONObject) obj);
    }
}
