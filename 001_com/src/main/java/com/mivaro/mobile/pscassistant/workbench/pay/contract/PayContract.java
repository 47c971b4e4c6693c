package com.mivaro.mobile.pscassistant.workbench.pay.contract;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server.PaymentValidateParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server.PrePayValidateParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.PaymentValidateResult;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.PrePayValidateResult;

/**
 * 支付前校验和支付校验
 */
public interface PayContract {

    /**
     * 校验结果。presenter 以 onPrePayValidateSuccess / onPrePayValidateFail /
     * onPaymentValidateSuccess / onPaymentValidateFail 回调；收款流程（PayPresenter）、追加付款页和
     * 退款收银台各用自己的名字接收同一个结果，默认实现转给它们。
     */
    interface PayContractView extends BaseView {
        default void onPrePayValidateSuccess(PrePayValidateResult.ResultDataBean data) {
            onPrePayValidated(data);
            onPreValidationSuccess(data);
        }

        default void onPrePayValidated(PrePayValidateResult.ResultDataBean data) {
        }

        default void onPreValidationSuccess(PrePayValidateResult.ResultDataBean data) {
        }

        default void onPrePayValidateFail(int errorCode, String errorMsg) {
            onPreValidationFail2(errorCode, errorMsg);
            onPreValidationFail(errorCode, errorMsg);
            onPreValidationFail3(errorCode, errorMsg);
        }

        default void onPreValidationFail2(int errorCode, String errorMsg) {
        }

        default void onPreValidationFail(int errorCode, String errorMsg) {
        }

        default void onPreValidationFail3(int errorCode, String errorMsg) {
        }

        default void onPaymentValidateSuccess(PaymentValidateResult.ResultDataBean data) {
            onPaymentValidated(data);
            onPaymentSuccess(data);
        }

        default void onPaymentValidated(PaymentValidateResult.ResultDataBean data) {
        }

        default void onPaymentSuccess(PaymentValidateResult.ResultDataBean data) {
        }

        default void onPaymentValidateFail(int errorCode, String errorMsg) {
            onPaymentFail(errorCode, errorMsg);
            onFinalValidationFail(errorCode, errorMsg);
        }

        default void onPaymentFail(int errorCode, String errorMsg) {
        }

        default void onFinalValidationFail(int errorCode, String errorMsg) {
        }

        default void onLoadFinished() {
        }

        default void onLoadEmpty() {
        }

        default void onPayStarted() {
        }

        default void onPayAborted() {
        }

        default void onRefundRetry() {
        }

        default void onRefundCancelled() {
        }
    }

    /**
     * 发起校验
     */
    interface PayRequestBuilder {
        void validateBeforePay(PrePayValidateParams params);

        void validatePayment(PaymentValidateParams params);
    }

    /**
     * 发出校验请求的 Model
     */
    interface PayValidateModel {
        void validateBeforePay(PrePayValidateParams params);

        void validatePayment(PaymentValidateParams params);
    }
}
