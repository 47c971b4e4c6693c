/*
 * Loads refund coupon records by GET. It reads five query values from a CouponCodesBean whose
 * numbered slots map by position to store code, page number, page size, query type and phone
 * number. The reply is parsed whole into a CouponRecordResp. Success carries that bean as the
 * result data; every other outcome, including a transport error, is a bare false with no code or
 * message.
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.request;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponCodesBean;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponRecordResp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RefundCouponRecordRequest extends BaseNetRequest {
    /**
     * Must be non-null by the time the body is built, since getRequestBody reads it with no check.
     */
    private CouponCodesBean params;

    public RefundCouponRecordRequest(CouponCodesBean params) {
        this.params = params;
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        return new StringBuffer(UrlConfig.POS_BASE_URL).append("pos-cart/coupon/getRefundCouponRecordList.tk").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        // Slot order is the contract: valueOne is the store code through valueFive the phone
        // number. Filling the bean's slots in another order sends values under the wrong keys.
        List<NameValuePair> pairList = new ArrayList<>();
        pairList.add(new BasicNameValuePair("storeCode", params.getValueOne()));
        pairList.add(new BasicNameValuePair("pageNum", params.getValueTwo()));
        pairList.add(new BasicNameValuePair("pageSize", params.getValueThree()));
        pairList.add(new BasicNameValuePair("queryType", params.getValueFour()));
        pairList.add(new BasicNameValuePair("telephoneNum", params.getValueFive()));
        return pairList;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        super.parseResponse(response);
        try {
            CouponRecordResp couponRecordResp = JsonParser.parse(response, CouponRecordResp.class);
            // The null check runs first so a missing bean never reaches getCode; a bean whose code
            // is null throws here and lands in the catch as false.
            if (GeneralUtils.isNotNull(couponRecordResp) && couponRecordResp.getCode().equals("000000")) {
                return new BasicNetResult(true, couponRecordResp);
            } else {
                return new BasicNetResult(false);
            }
        } catch (Exception e) {
            // Any parse or field error is printed and folded into the same false result as a bad
            // server code.
            e.printStackTrace();
            return new BasicNetResult(false);
        }

    }

    @Override
    public SuningNetResult onNetResponse(Object response) {
        return parseResponse((JSONObject) response);
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        // Transport errors drop the error text, so callers cannot tell them from a bad server
        // code.
        return new BasicNetResult(false);
    }
}
