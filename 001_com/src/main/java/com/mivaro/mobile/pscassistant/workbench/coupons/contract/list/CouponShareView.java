package com.mivaro.mobile.pscassistant.workbench.coupons.contract.list;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponDataValueResp;

/**
 * 发券成功页的小程序码。CouponSharePresenter 回调 onShareDataSuccess / onShareDataFail，页面实现
 * showQrCode / showError。
 */
public interface CouponShareView extends BaseView {

    void showQrCode(CouponDataValueResp resp);

    void showError(int code, String message);

    default void onDataEmpty() {
    }

    default void onIssueFinished() {
    }

    default void onShareDataSuccess(CouponDataValueResp resp) {
        showQrCode(resp);
    }

    default void onShareDataFail(int code, String message) {
        if (code == -1) {
            onDataEmpty();
        }
        showError(code, message);
    }
}
