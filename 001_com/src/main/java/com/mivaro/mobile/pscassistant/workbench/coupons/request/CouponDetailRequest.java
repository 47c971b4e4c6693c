/*
 * Fetches the detail of one coupon template by GET, sending only its template id. The generic base
 * parses the reply into a CouponsDetailResult. It follows the same pattern as the available-list
 * request: build the pairs, name the result class, and wrap the bean's msg with code 23 in
 * toNetResult.
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.request;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponsDetailResult;

import java.util.ArrayList;
import java.util.List;

public class CouponDetailRequest extends CouponBaseRequest<CouponsDetailResult> {
    private static final String TAG = CouponDetailRequest.class.getSimpleName();
    private String couponTemplateId;

    /**
     * The id is stored as given and sent as the single query pair, with no null check.
     */
    public CouponDetailRequest(String couponTemplateId) {
        this.couponTemplateId = couponTemplateId;
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        return UrlConfig.POS_BASE_URL + "pos-cart/coupon/getCouponDetail.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> pairList = new ArrayList<>();
        pairList.add(new BasicNameValuePair("couponTemplateId", couponTemplateId));
        SuningLog.e(TAG, "getRequestBody: " + pairList);
        return pairList;
    }

    @Override
    public Class<CouponsDetailResult> resultClass() {
        return CouponsDetailResult.class;
    }

    @Override
    public BasicNetResult toNetResult(CouponsDetailResult couponsDetailResult) {
        // Reads msg from the bean, so the bean passed in must not be null.
        return new BasicNetResult(23, couponsDetailResult.getMsg());
    }
}
