package com.mivaro.mobile.pscassistant.workbench.customer.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.customer.bean.CustomerCouponResp;

import java.util.List;

/**
 * 顾客权益（优惠券）V
 */
public interface CustomerCouponView extends BaseView {
    void showCoupons(List<CustomerCouponResp.FsCouponInfoVO> coupons);

    /**
     * 没有优惠券或查询失败
     */
    void showError(String errorStr);

    void hideLoading();

    void onRequestFinished();
}
