/*
 * Declares the callbacks of a distribution-record screen, with default methods that route
 * presenter callbacks to three abstract handlers. The batch, records and failure routes call
 * onRequestComplete first, which an implementer can override to end a loading state.
 * onCouponDataTextLoaded and onRecordListLoaded forward without calling it.
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponDataTextResp;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.GetDistributeCouponRecordListResp;

public interface DistributeRecordView extends BaseView {
    /** 门店今日预收；DistributeRecordPresenter 的 onCouponBatchSuccess 转到这里 */
    void onGetTodayIncomeSuccess(CouponDataTextResp resp);

    /** 发券记录的一页；presenter 的 onDistributeRecordsSuccess 转到这里 */
    void onGetRecordListSuccess(GetDistributeCouponRecordListResp resp);

    /** 请求被拒或失败；presenter 的 onQueryFail 转到这里 */
    void onRequestFailed();

    /**
     * Empty by default; runs before the result handler on the three presenter-driven routes.
     */
    default void onRequestComplete() {
    }

    default void onCouponDataTextLoaded(CouponDataTextResp resp) {
        onGetTodayIncomeSuccess(resp);
    }

    default void onRecordListLoaded(GetDistributeCouponRecordListResp resp) {
        onGetRecordListSuccess(resp);
    }

    default void onCouponBatchSuccess(CouponDataTextResp resp) {
        onRequestComplete();
        onGetTodayIncomeSuccess(resp);
    }

    default void onDistributeRecordsSuccess(GetDistributeCouponRecordListResp resp) {
        onRequestComplete();
        onGetRecordListSuccess(resp);
    }

    default void onQueryFail() {
        onRequestComplete();
        onRequestFailed();
    }
}
