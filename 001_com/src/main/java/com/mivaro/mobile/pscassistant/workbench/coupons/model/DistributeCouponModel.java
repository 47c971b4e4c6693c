package com.mivaro.mobile.pscassistant.workbench.coupons.model;

import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponCodesBean;
import com.mivaro.mobile.pscassistant.workbench.coupons.request.RefundCouponRecordRequest;

/**
 * 券记录的“退券记录”页：按条件分页取退券记录（任务 1002）
 */
public class DistributeCouponModel extends CouponModelSupport {

    public DistributeCouponModel(RequestDispatcher dispatcher, Object context) {
        super(dispatcher, context);
    }

    public void queryDistributeCoupons(CouponCodesBean values) {
        send(new RefundCouponRecordRequest(values), 1002);
    }
}
