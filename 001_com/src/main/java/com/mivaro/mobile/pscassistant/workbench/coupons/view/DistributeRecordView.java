package com.mivaro.mobile.pscassistant.workbench.coupons.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponDataTextResp;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.GetDistributeCouponRecordListResp;

/**
 * View contract for the distribution record screen; the presenter delivers the coupon text and the
 * record list through these callbacks.
 */
public interface DistributeRecordView extends BaseView {
    void onCouponDataTextLoaded(CouponDataTextResp resp);

    void onRecordListLoaded(GetDistributeCouponRecordListResp resp);
}
