package com.mivaro.mobile.pscassistant.workbench.coupons.contract.list;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponDataStringResp;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponDataValueResp;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.PosShareParamsResp;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.QueryStoreCouponsResult;

/**
 * 券列表页。CouponsPresenter 用 on... 名回调，页面实现 query.../share... 名，默认方法把前者转到后者。
 */
public interface CouponListView extends BaseView {

    void queryStoreCouponsOk(QueryStoreCouponsResult result, String pageNum, String pageSize);

    void queryStoreCouponsFail(int responseCode, String response, String pageNum, String pageSize);

    void queryShareParamsOk(PosShareParamsResp response);

    void queryShareParamsFail(int responseCode, String response);

    void queryQrCodeOk(CouponDataValueResp resp);

    void queryQrCodeFail(int responseCode, String response);

    void shareMomentsOk(CouponDataStringResp resp);

    void shareFriendsOk(CouponDataStringResp resp);

    void shareFail(int responseCode, String response);

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void onQueryStoreCouponsSuccess(QueryStoreCouponsResult result, String pageNum, String pageSize) {
        queryStoreCouponsOk(result, pageNum, pageSize);
    }

    default void onQueryStoreCouponsFail(int code, String msg, String pageNum, String pageSize) {
        queryStoreCouponsFail(code, msg, pageNum, pageSize);
    }

    default void onCouponDetailSuccess(CouponDataValueResp resp) {
        queryQrCodeOk(resp);
    }

    default void onCouponDetailFail(int code, String msg) {
        queryQrCodeFail(code, msg);
    }

    default void onShareMomentsSuccess(CouponDataStringResp resp) {
        shareMomentsOk(resp);
    }

    default void onShareFriendsSuccess(CouponDataStringResp resp) {
        shareFriendsOk(resp);
    }

    default void onShareFail(int code, String msg) {
        shareFail(code, msg);
    }

    default void onShareParamsSuccess(PosShareParamsResp resp) {
        queryShareParamsOk(resp);
    }

    default void onShareParamsFail(int code, String msg) {
        queryShareParamsFail(code, msg);
    }
}
