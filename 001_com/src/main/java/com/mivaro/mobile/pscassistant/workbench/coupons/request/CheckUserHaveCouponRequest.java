/*
 * POSTs a check of whether a user holds a coupon. The whole QueryCouponsParams object is
 * serialized by Gson into one form field named content. Success needs both server code 000000 and
 * data reading true. Code 000000 with other data gives 24, and a non-success code gives 23, each
 * carrying the server msg. Network failures give 22 with the error text.
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.request;

import com.google.gson.Gson;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.QueryCouponsParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CheckUserHaveCouponRequest extends BaseNetRequest {
    private static final String TAG = CheckUserHaveCouponRequest.class.getSimpleName();

    private QueryCouponsParams params;

    public CheckUserHaveCouponRequest(QueryCouponsParams params) {
        this.params = params;
    }

    @Override
    public SuningNetResult onNetResponse(Object response) {
        return parseResponse((JSONObject) response);
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return UrlConfig.POS_BASE_URL + "pos-cart/coupon/checkUserHaveCoupon.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> pairList = new ArrayList<>();
        // A new Gson instance serializes params on each call; the server receives the bean only
        // through this single content pair, not as separate fields.
        String json = new Gson().toJson(params);
        pairList.add(new BasicNameValuePair("content", json));
        SuningLog.e("QueryAvailableCouponsTask", "getRequestBody: " + pairList);
        return pairList;
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        SuningLog.e(TAG, "onNetErrorResponse: " + error);
        super.onNetErrorResponse(error);
        return new BasicNetResult(22, error.getMessage());
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        // The base parse runs before the local checks, matching the order used by the other
        // requests in this package.
        super.parseResponse(response);
        SuningLog.e(TAG, "onNetResponse: " + response);
        String code = response.optString("code");
        String msg = response.optString("msg");
        String data = response.optString("data");
        if ("000000".equals(code)) {
            // Example: data true returns success; data false or a missing data field returns 24
            // with msg, even though the server code was 000000.
            if ("true".equals(data)) {
                return new BasicNetResult(true);
            }
            return new BasicNetResult(24, msg);
        }
        return new BasicNetResult(23, msg);
    }
}
