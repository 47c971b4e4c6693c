/*
 * Fetches the detail info of a spot commodity using a goods code and store code that setCodes
 * supplies, so setCodes must run before getRequestBody. The reply is parsed into
 * MSTProductDetailInfoResp; success with data when isSuccess holds, otherwise a plain failure,
 * with network errors carrying their message.
 */
package com.mivaro.mobile.pscassistant.detail.request;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.detail.B2B.request.ProductDetailRequest;
import com.mivaro.mobile.pscassistant.detail.bean.MSTProductDetailInfoResp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SpotDetailInfoRequest extends BaseNetRequest {
    private String goodsCode;
    private String storeCode;
    /**
     * Tag for the parse-exception log; its text is ProductDetailRequest's simple name.
     */
    private static final String logTag = ProductDetailRequest.class.getSimpleName();

    @Override
    public SuningNetResult onNetResponse(Object responseObj) {
        return parseResponse((JSONObject) responseObj);
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    /**
     * Both codes are sent exactly as given here; the store code does not come from the login
     * session.
     */
    public void setCodes(String goodsCode, String storeCode) {
        this.goodsCode = goodsCode;
        this.storeCode = storeCode;
    }

    @Override
    public String getUrl() {
        StringBuilder urlBuilder = new StringBuilder(UrlConfig.POS_DOMAIN);
        return urlBuilder.append("pos-dh/spot4Page/getSpot4PageDetailInfo.tk").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> requestData = new ArrayList<>();
        // The body has exactly these two pairs, in this order.
        requestData.add(new BasicNameValuePair("goodsCode", goodsCode));
        requestData.add(new BasicNameValuePair("storeCode", storeCode));
        return requestData;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject jSONObjectData) {
        super.parseResponse(jSONObjectData);
        try {
            MSTProductDetailInfoResp productDetailInfoResp = JsonParser.parse(jSONObjectData, MSTProductDetailInfoResp.class);
            if (productDetailInfoResp == null) {
                return new BasicNetResult(false);
            } else {
                // Unlike the basic-info requests, no failure code passes the server's message
                // through; every unsuccessful reply is the same plain false.
                if (productDetailInfoResp.isSuccess()) {
                    return new BasicNetResult(true, productDetailInfoResp);
                } else {
                    return new BasicNetResult(false);
                }
            }

        } catch (Exception e) {
            // Any exception from parsing or from isSuccess is logged under logTag and returned as
            // failure.
            SuningLog.e(logTag, "onNetResponse: " + e);
            return new BasicNetResult(false);
        }
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        // Network errors become a result built from the error's message text.
        return new BasicNetResult(error.getMessage());
    }


}
