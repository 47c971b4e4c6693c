package com.mivaro.mobile.pscassistant.workbench.coupons.model;

import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.SendIssueCouponsParams;
import com.mivaro.mobile.pscassistant.workbench.coupons.contract.detail.ShareBusiness;
import com.mivaro.mobile.pscassistant.workbench.coupons.request.CouponUseRequest;

/**
 * 发券页：向顾客发放这张券（任务 2）
 */
public class CouponShareImpl extends CouponModelSupport implements ShareBusiness {

    public CouponShareImpl(RequestDispatcher dispatcher, Object context) {
        super(dispatcher, context);
    }

    @Override
    public void distributeCoupon(SendIssueCouponsParams params) {
        send(new CouponUseRequest(params), 2);
    }
}
