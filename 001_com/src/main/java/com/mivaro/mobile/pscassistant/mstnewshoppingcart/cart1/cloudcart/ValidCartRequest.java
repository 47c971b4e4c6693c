/*
 * POSTs the cart parameters set through setRequestBody to the validCart.tk endpoint under
 * UrlConfig.BASE_URL and parses the reply into MSTToCartTwoResp. Unlike the requests that check
 * the code, parseResponse here marks any non-null parsed bean as success. The reply code is left
 * for the caller to read from the bean.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.cloudcart;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTToCartTwoResp;

import java.util.List;

import org.json.JSONObject;

/**
 * 校验购物车
 */
public class ValidCartRequest extends BaseNetRequest {

    /**
     * Null until setRequestBody runs, and getRequestBody returns it unchanged.
     */
    private List<NameValuePair> requestBody;

    @Override
    public int getMethod() {
        // POST
        return Method.POST;
    }

    public void setRequestBody(List<NameValuePair> params) {
        this.requestBody = params;
    }

    @Override
    public String getUrl() {
        return new StringBuffer(UrlConfig.BASE_URL).append("pos-cart/cloudCartOne/validCart.tk").toString();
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
            MSTToCartTwoResp cartFourResp = JsonParser.fromJson(response, MSTToCartTwoResp.class);
            // There is no code check here, so a reply whose code is not "000000" still parses to a
            // bean and yields a success result.
            if (cartFourResp != null) {
                result = new BasicNetResult(true, cartFourResp);
            } else {
                // Reached only when the parser returns null, so the attached bean is always null
                // here.
                result = new BasicNetResult(false, cartFourResp);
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
        return parseResponse((JSONObject) obj);
    }
}
