/*
 * Declares the callbacks of a coupon-record screen. The default methods map the presenter-side
 * names onto two abstract methods, so an implementer only needs onDataLoaded and onError.
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponRecordResp;

public interface DistributeCouponView extends BaseView {
    /** 退券记录的一页；DistributeCouponPresenter 的 onDistributeCouponsSuccess 转到这里 */
    void onDataLoaded(CouponRecordResp resp);

    /** 请求被拒或失败；presenter 的 onQueryFail 转到这里 */
    void onError();

    /**
     * No-op hook unless an implementer overrides it.
     */
    default void onLoadStart() {
    }

    default void onCouponRecordLoaded(CouponRecordResp resp) {
        onDataLoaded(resp);
    }

    default void onDistributeCouponsSuccess(CouponRecordResp resp) {
        onDataLoaded(resp);
    }

    default void onQueryFail() {
        onError();
    }
}
