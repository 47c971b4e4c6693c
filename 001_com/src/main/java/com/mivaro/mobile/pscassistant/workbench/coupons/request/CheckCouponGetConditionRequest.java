/*
 * POSTs a phone number and a coupon template id to ask whether the coupon's get condition holds.
 * The reply is judged in two steps: the server code must be 000000, and then the data field must
 * read false for success. Result numbers follow the other coupon requests: 22 for a transport
 * error, 23 for a non-success server code, and 24 when the code is success but data holds anything
 * else.
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.request;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CheckCouponGetConditionRequest extends BaseNetRequest {
    private static final String TAG = CheckCouponGetConditionRequest.class.getSimpleName();
    private String telephoneNum;
    private String couponTemplateId;

    @Override
    public SuningNetResult onNetResponse(Object response) {
        return parseResponse((JSONObject) response);
    }

    /**
     * Both values are stored as given; null is not checked here and reaches the form pairs
     * unchanged.
     */
    public CheckCouponGetConditionRequest(String telephoneNum, String couponTemplateId) {
        this.telephoneNum = telephoneNum;
        this.couponTemplateId = couponTemplateId;
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return UrlConfig.POS_BASE_URL + "pos-cart/coupon/checkCouponGetCondition.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> pairList = new ArrayList<>();
        pairList.add(new BasicNameValuePair("telephoneNum", telephoneNum));
        pairList.add(new BasicNameValuePair("couponTemplateId", couponTemplateId));
        SuningLog.e(TAG, "getRequestBody: " + pairList);
        return pairList;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        super.parseResponse(response);
        String code = response.optString("code");
        String msg = response.optString("msg");
        // optString renders a JSON boolean false as the text false, so a boolean and a string both
        // pass the check below; a missing data field reads as an empty string and ends in code 24.
        String data = response.optString("data");
        if ("000000".equals(code)) {
            if ("false".equals(data)) {
                return new BasicNetResult(true);
            }
            // This branch reports a fixed message, not the server msg, unlike the 23 path below.
            return new BasicNetResult(24, "接口业务调用失败");
        }
        // Any non-success code, including an empty one from a missing key, returns 23 with the
        // server's own msg.
        return new BasicNetResult(23, msg);
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        return new BasicNetResult(22, error.getMessage());
    }
}
