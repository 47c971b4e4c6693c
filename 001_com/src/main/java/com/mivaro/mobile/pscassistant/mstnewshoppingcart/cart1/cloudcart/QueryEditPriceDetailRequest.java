/*
 * Builds a GET request to the getModGoodsPriceDetail.tk endpoint under UrlConfig.BASE_URL and
 * parses the JSON reply into MSTQueryEditPriceDetailResp. The caller supplies query parameters
 * through setRequestBody. onNetResponse passes the reply to parseResponse, which marks the result
 * successful only for code "000000", while onNetErrorResponse always reports failure.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.cloudcart;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTQueryEditPriceDetailResp;

import java.util.List;

import org.json.JSONObject;

/**
 * 查询商品改价详情
 */
public class QueryEditPriceDetailRequest extends BaseNetRequest {

    /**
     * Null until setRequestBody runs, and whatever list is set is returned as-is by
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
        return new StringBuffer(UrlConfig.BASE_URL).append("pos-cart/cloudCartOne/getModGoodsPriceDetail.tk").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        return this.requestBody;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        // The base class sees the raw reply first, before this method builds its own result.
        super.parseResponse(response);
        SuningNetResult result;
        try {
            MSTQueryEditPriceDetailResp queryResp = JsonParser.fromJson(response, MSTQueryEditPriceDetailResp.class);
            if (queryResp != null && "000000".equals(queryResp.getCode())) {
                result = new BasicNetResult(true, queryResp);
            } else {
                result = new BasicNetResult(false, queryResp);
            }
        } catch (Exception e) {
            // Conversion exceptions are only logged, and the caller gets a failed result with no
            // bean attached.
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
