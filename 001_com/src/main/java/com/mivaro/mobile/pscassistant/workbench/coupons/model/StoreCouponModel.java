package com.mivaro.mobile.pscassistant.workbench.coupons.model;

import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.pscassistant.workbench.coupons.request.ConfirmRefundCouponRequest;

/**
 * 退券：按领券人会员号与券号确认退券
 */
public class StoreCouponModel extends CouponModelSupport {

    public StoreCouponModel(RequestDispatcher dispatcher, Object context) {
        super(dispatcher, context);
    }

    public void queryCouponStore(String memberCode, String couponCode) {
        send(new ConfirmRefundCouponRequest(memberCode, couponCode), 1);
    }
}
