/*
 * Confirms a coupon refund by POSTing a member code and coupon id, and reuses BaseCouponRequest to
 * parse the reply. Its only logic of its own is how it maps non-success server codes. Codes with
 * the DAS_COUPON_ prefix become result 1 and all others become result 2, both carrying the server
 * msg, so callers can tell that group of codes apart from other failures.
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.request;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;

import java.util.ArrayList;
import java.util.List;

public class ConfirmRefundCouponRequest extends BaseCouponRequest {
    private String memberCode;
    private String couponId;

    public ConfirmRefundCouponRequest(String memberCode, String couponId) {
        this.memberCode = memberCode;
        this.couponId = couponId;
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return new StringBuffer(UrlConfig.POS_BASE_URL).append("pos-cart/coupon/confirmRefundCoupon.tk").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> pairList = new ArrayList<>();
        pairList.add(new BasicNameValuePair("memberCode", memberCode));
        pairList.add(new BasicNameValuePair("couponId", couponId));
        return pairList;


    }

    @Override
    public SuningNetResult resultFromCode(String code, String msg) {
        // The null check keeps startsWith from throwing; an empty code from a missing key fails
        // the prefix test and maps to 2. Example: DAS_COUPON_X gives 1, while 999999 gives 2.
        if (code != null && code.startsWith("DAS_COUPON_")) {
            return new BasicNetResult(1, msg);
        }
        return new BasicNetResult(2, msg);
    }


}
