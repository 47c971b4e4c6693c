/*
 * Sends a GET request for a product's detailed information, keyed by commodity code, distributor
 * code and store code. The three values are stored by setParams and placed into the request body
 * exactly as given. parseResponse maps the JSON reply onto LsyProductDetailInfoResp and returns
 * success carrying the bean, or a plain failure. No server error code is passed on, unlike the
 * base-info request, while network errors still return a result built from the error's message.
 */
package com.mivaro.mobile.pscassistant.detail.B2B.request;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.detail.B2B.bean.LsyProductDetailInfoResp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProductDetailRequest extends BaseNetRequest {
    private static final String TAG = ProductDetailRequest.class.getSimpleName();
    private String cmmdtyCode;
    private String distributorCode;
    private String storeCode;

    @Override
    public SuningNetResult onNetResponse(Object response) {
        // The cast assumes the reply is a JSONObject; any other type throws a ClassCastException.
        return parseResponse((JSONObject) response);
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        StringBuilder builder = new StringBuilder();

        return builder.append(UrlConfig.DH_BASE_URL).append("pos-dh/plat4Page/getPlat4PageDetailInfo.tk").toString();
    }

    /**
     * Must be called before the request body is built; values that are never set stay null and are
     * placed into the body as null.
     */
    public void setParams(String cmmdtyCode, String distributorCode, String storeCode) {
        this.cmmdtyCode = cmmdtyCode;
        this.distributorCode = distributorCode;
        this.storeCode = storeCode;
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        // Unlike ProductBaseInfoRequest, nothing is read from the login session here; all three
        // values come from setParams.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("snCmmdtyCode", cmmdtyCode));
        params.add(new BasicNameValuePair("distributorCode", distributorCode));
        params.add(new BasicNameValuePair("storeCode", storeCode));
        return params;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        super.parseResponse(response);
        try {
            LsyProductDetailInfoResp productDetailInfo = JsonParser.parseObject(response, LsyProductDetailInfoResp.class);
            if (productDetailInfo == null) {
                return new BasicNetResult(false);
            }
            // A reply that parses but is not successful gives the same plain failure as an
            // unparsable one, so the caller cannot tell the two apart.
            if (productDetailInfo.isSuccess()) {
                return new BasicNetResult(true, productDetailInfo);
            }

            return new BasicNetResult(false);
        } catch (Exception e) {
            // The exception is logged and control falls through to the plain failure result.
            SuningLog.e(TAG, "onNetResponse: " + e);
        }

        return new BasicNetResult(false);
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        // A network error is the only path here that gives the caller a message.
        return new BasicNetResult(error.getMessage());
    }
}
