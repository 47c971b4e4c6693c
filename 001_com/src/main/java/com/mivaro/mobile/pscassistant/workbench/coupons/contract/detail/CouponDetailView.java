package com.mivaro.mobile.pscassistant.workbench.coupons.contract.detail;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponDataValueResp;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponsDetailResult;

/**
 * 发券页。CouponDetailPresenter 的回调名与页面的实现名对应如下（默认方法转过去）：
 * 查手机号能否领券（任务 4）onSendIssueCouponsSuccess/Fail → onValidateCodeAvailable / onUserCouponsInfoFail；
 * 发验证码（任务 3）onDistributeTrackSuccess/Fail → onValidateCodeSent / onValidateCodeFail；
 * 发券 onDistributeReportSuccess/Fail → requestConfirmIssue（再取小程序码）/ onConfirmIssueFail；
 * 小程序码 onShareDataSuccess/Fail → onIssueCouponsSuccess / onIssueCouponsFail。
 */
public interface CouponDetailView extends BaseView {

    void onCouponsDetailSuccess(CouponsDetailResult data);

    void onCouponsDetailFail(int errorCode, String errorMsg);

    void onIssueCouponsSuccess(CouponDataValueResp data);

    void onIssueCouponsFail(int errorCode, String errorMsg);

    void onValidateCodeAvailable();

    void onUserCouponsInfoFail(int errorCode, String errorMsg);

    void requestConfirmIssue();

    void onConfirmIssueFail(int errorCode, String errorMsg);

    void onValidateCodeSent();

    void onValidateCodeFail(int errorCode, String errorMsg);

    default void onPresenterReady() {
    }

    default void onPresenterIdle() {
    }

    default void onShareDataSuccess(CouponDataValueResp data) {
        onIssueCouponsSuccess(data);
    }

    default void onShareDataFail(int errorCode, String errorMsg) {
        onIssueCouponsFail(errorCode, errorMsg);
    }

    default void onDistributeReportSuccess() {
        requestConfirmIssue();
    }

    default void onDistributeReportFail(int errorCode, String errorMsg) {
        onConfirmIssueFail(errorCode, errorMsg);
    }

    default void onDistributeTrackSuccess() {
        onValidateCodeSent();
    }

    default void onDistributeTrackFail(int errorCode, String errorMsg) {
        onValidateCodeFail(errorCode, errorMsg);
    }

    default void onSendIssueCouponsSuccess() {
        onValidateCodeAvailable();
    }

    default void onSendIssueCouponsFail(int errorCode, String errorMsg) {
        onUserCouponsInfoFail(errorCode, errorMsg);
    }
}
