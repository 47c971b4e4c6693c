/*
 * POSTs the parameters set through setRequestBody to the saveSunpackageInfo.tk endpoint under
 * UrlConfig.BASE_URL and reports whether the save went through. The reply is parsed into the
 * generic BaseRespBean, and parseResponse treats code "000000" as success. Any other code, a null
 * bean, a parse exception or a network error gives failure.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.cloudcart;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;

import java.util.List;

import org.json.JSONObject;

/**
 * 保存保险信息
 */
public class SaveSunpackageInfoRequest extends BaseNetRequest {

    /**
     * Held by reference and returned unchanged by getRequestBody, and null if it was never set.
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
        return new StringBuffer(UrlConfig.BASE_URL).append("pos-cart/cloudCartOne/saveSunpackageInfo.tk").toString();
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
            BaseRespBean saveResp = JsonParser.fromJson(response, BaseRespBean.class);
            if (saveResp != null && "000000".equals(saveResp.getCode())) {
                // The bean is attached on both branches, so callers can read its code whatever the
                // outcome.
                result = new BasicNetResult(true, saveResp);
            } else {
                result = new BasicNetResult(false, saveResp);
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
        // Unlike the failure branch of parseResponse, no bean is attached here.
        return new BasicNetResult(false);
    }

    @Override
    public SuningNetResult onNetResponse(Object obj) {
        return parseResponse((JSONObject) obj);
    }
}
