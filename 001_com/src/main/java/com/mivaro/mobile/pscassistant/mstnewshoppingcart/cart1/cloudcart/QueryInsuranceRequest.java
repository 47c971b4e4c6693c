/*
 * Builds a GET request to the getSunpackageInfo.tk endpoint under UrlConfig.BASE_URL and parses
 * the JSON reply into MSTQueryInsuranceResp. Parameters are stored by setRequestBody and returned
 * by getRequestBody. The reply passes from onNetResponse to parseResponse, which decides success
 * from the reply code.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.cloudcart;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTQueryInsuranceResp;

import java.util.List;

import org.json.JSONObject;

/**
 * 查询保险信息
 */
public class QueryInsuranceRequest extends BaseNetRequest {

    /**
     * Shared by setRequestBody and getRequestBody with no copy made, so later changes to the
     * caller's list show up here.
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
        return new StringBuffer(UrlConfig.BASE_URL).append("pos-cart/cloudCartOne/getSunpackageInfo.tk").toString();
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
            MSTQueryInsuranceResp queryResp = JsonParser.fromJson(response, MSTQueryInsuranceResp.class);
            // A null bean, or any code other than "000000", means failure. When a bean was parsed
            // it is still attached to the failed result, so callers can inspect it.
            if (queryResp != null && "000000".equals(queryResp.getCode())) {
                result = new BasicNetResult(true, queryResp);
            } else {
                result = new BasicNetResult(false, queryResp);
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
        // A network error never carries a payload, so callers must check the success flag before
        // reading one.
        return new BasicNetResult(false);
    }

    @Override
    public SuningNetResult onNetResponse(Object obj) {
        return parseResponse((JSONObject) obj);
    }
}
