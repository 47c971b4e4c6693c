package com.mivaro.mobile.pscassistant.workbench.coupons.contract;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;

/**
 * 退券页。StoreCouponPresenter 报告 onQueryCouponStoreSuccess / onQueryCouponStoreFail（退券接口的结果），
 * 页面实现的是 onReturnCouponSuccess / onReturnCouponFailed（code 1 为服务端拒绝，带回其提示）。
 */
public interface CouponReturnView extends BaseView {

    void onReturnCouponSuccess();

    void onReturnCouponFailed(int code, String error);

    default void onRequestComplete() {
    }

    default void onRequestFailed() {
    }

    default void onQueryCouponStoreSuccess() {
        onRequestComplete();
        onReturnCouponSuccess();
    }

    default void onQueryCouponStoreFail(int code, String error) {
        onRequestFailed();
        onReturnCouponFailed(code, error);
    }
}
