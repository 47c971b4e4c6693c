package com.mivaro.mobile.pscassistant.workbench.coupons.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponRecordResp;

/**
 * View contract that receives the coupon record result from its presenter.
 */
public interface DistributeCouponView extends BaseView {
    void onCouponRecordLoaded(CouponRecordResp resp);
}
