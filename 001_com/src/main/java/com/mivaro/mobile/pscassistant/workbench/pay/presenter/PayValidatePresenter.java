/*
 * Activity-hosted version of the payment validation presenter, covering the pre-pay check (task id
 * 52) and the payment check (task id 69). Both request methods forward to a
 * PayValidateActivityModel built with this presenter, and its replies return through onNetResult.
 * A reply of the expected type is unwrapped with getResultData() for the view's success callback.
 * A wrongly typed reply becomes failure code 25, and a server failure passes the server's code and
 * message on. Here, only the wrongly typed replies are recorded for statistics.
 */
package com.mivaro.mobile.pscassistant.workbench.pay.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server.PaymentValidateParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server.PrePayValidateParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.PaymentValidateResult;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.PrePayValidateResult;
import com.mivaro.mobile.pscassistant.workbench.pay.contract.PayContract;
import com.mivaro.mobile.pscassistant.workbench.pay.model.PayValidateActivityModel;

/**
 * Decription : PayValidate验证Presenter
 * 委托Model处理业务逻辑
 */

public class PayValidatePresenter extends BasePresenter<PayContract.PayContractView> implements PayContract.PayRequestBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = PayValidatePresenter.class.getSimpleName();
    /**
     * Built once in the constructor; it receives this presenter so its network replies are routed
     * back to onNetResult.
     */
    private PayContract.PayValidateModel delegate;


    public PayValidatePresenter(SuningActivity activity) {
        this.delegate = new PayValidateActivityModel(this, activity);
    }


    @Override
    public void validateBeforePay(PrePayValidateParams params) {
        // Robust hot-patch guard; when a patch supports this method, the body is skipped. Every
        // method here begins with the same check.
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 29135,
                new Class[]{PrePayValidateParams.class}, void.class).isSupported) {
            return;
        }
        // Logs at error level on every call, with no parameter details.
        SuningLog.e(TAG, "validateBeforePay: ");
        delegate.validateBeforePay(params);
    }

    @Override
    public void validatePayment(PaymentValidateParams params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 29136,
                new Class[]{PaymentValidateParams.class}, void.class).isSupported) {
            return;
        }
        delegate.validatePayment(params);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 29137,
                new Class[]{SuningJsonTask.class, SuningNetResult.class}, void.class).isSupported) {
            return;
        }
        // The base class sees each reply before the null and detached-view checks.
        super.onNetResult(task, result);
        if (result == null || view == null) {
            return;
        }
        switch (task.getId()) {
            // 支付前校验
            case 52:
                if (result.isSuccess()) {
                    // The type is checked before casting, so null data or data of another type
                    // goes to the failure branch instead of throwing.
                    if (result.getData() instanceof PrePayValidateResult) {
                        PrePayValidateResult prePayValidateResult = (PrePayValidateResult) result.getData();
                        view.onPrePayValidateSuccess(prePayValidateResult.getResultData());
                    } else {
                        // The view is told first with code 25 and "类型转换错误" (type conversion
                        // error); the statistics record follows.
                        view.onPrePayValidateFail(25, "类型转换错误");
                        StatisticsToolsUtil.bizCustomData(task);
                    }
                } else {
                    // A server failure on this step is forwarded with the server's code and
                    // message and no statistics record.
                    view.onPrePayValidateFail(result.getErrorCode(), result.getErrorMessage());
                }
                break;
            // 支付校验
            case 69:
                if (result.isSuccess()) {
                    if (result.getData() instanceof PaymentValidateResult) {
                        PaymentValidateResult paymentValidateResult = (PaymentValidateResult) result.getData();
                        view.onPaymentValidateSuccess(paymentValidateResult.getResultData());
                    } else {
                        // On this step the statistics record comes before the code-25 failure
                        // callback.
                        StatisticsToolsUtil.bizCustomData(task);
                        view.onPaymentValidateFail(25, "类型转换错误");
                    }
                } else {
                    // As with the pre-pay step, the server's code and message are passed on
                    // without a statistics record.
                    view.onPaymentValidateFail(result.getErrorCode(), result.getErrorMessage());
                }
                break;
            default:
                break;
        }
    }


}
