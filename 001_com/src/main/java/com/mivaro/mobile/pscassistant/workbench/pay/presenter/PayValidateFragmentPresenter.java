/*
 * Runs the two payment validation requests for a fragment-hosted screen: a pre-pay check (task id
 * 52) and a payment check (task id 69). validateBeforePay and validatePayment only forward their
 * parameters to a PayValidateFragmentModel, which was given this presenter and sends its replies
 * back into onNetResult. There, each reply is unwrapped to its getResultData() value for the
 * view's success callback. Otherwise the view's matching failure callback is called, and the task
 * is recorded for statistics on every failure path.
 */
package com.mivaro.mobile.pscassistant.workbench.pay.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.BaseFragment;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter2;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server.PaymentValidateParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server.PrePayValidateParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.PaymentValidateResult;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.PrePayValidateResult;
import com.mivaro.mobile.pscassistant.workbench.pay.contract.PayContract;
import com.mivaro.mobile.pscassistant.workbench.pay.model.PayValidateFragmentModel;

/**
 * Decription :  PayValidate验证Presenter
 * 委托Model处理业务逻辑
 */
public class PayValidateFragmentPresenter extends BasePresenter2<PayContract.PayContractView> implements PayContract.PayRequestBuilder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = PayValidateFragmentPresenter.class.getSimpleName();
    /**
     * Created in the constructor with this presenter as its callback target, so replies to
     * requests it sends arrive in onNetResult below.
     */
    private PayContract.PayValidateModel delegate;

    public PayValidateFragmentPresenter(BaseFragment fragment) {
        delegate = new PayValidateFragmentModel(this, fragment);
    }


    @Override
    public void validateBeforePay(PrePayValidateParams params) {
        // Robust hot-patch guard: a supporting patch replaces this method's body. Each method in
        // this class opens with it.
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 29138,
                new Class[]{PrePayValidateParams.class}, void.class).isSupported) {
            return;
        }
        delegate.validateBeforePay(params);
    }

    @Override
    public void validatePayment(PaymentValidateParams params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 29139,
                new Class[]{PaymentValidateParams.class}, void.class).isSupported) {
            return;
        }
        delegate.validatePayment(params);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 29140,
                new Class[]{SuningJsonTask.class, SuningNetResult.class}, void.class).isSupported) {
            return;
        }
        // Always runs before the null-result and detached-view checks, so the base class sees
        // every reply.
        super.onNetResult(task, result);
        if (result == null || view == null) {
            return;
        }
        switch (task.getId()) {
            // 支付前校验
            case 52:
                if (result.isSuccess()) {
                    // The cast and the view call share one try block. Data of another type, null
                    // data (getResultData on null throws), or an exception from the view's success
                    // callback all end in onPrePayValidateFail with code 25 and "类型转换错误" (type
                    // conversion error).
                    try {
                        PrePayValidateResult prePayValidateResult = (PrePayValidateResult) result.getData();
                        view.onPrePayValidateSuccess(prePayValidateResult.getResultData());

                    } catch (Exception e) {
                        StatisticsToolsUtil.bizCustomData(task);
                        SuningLog.e(TAG, "onNetResult: " + e);
                        view.onPrePayValidateFail(25, "类型转换错误");
                    }
                } else {
                    // A server failure is recorded for statistics, then the server's own code and
                    // message are forwarded.
                    StatisticsToolsUtil.bizCustomData(task);
                    view.onPrePayValidateFail(result.getErrorCode(), result.getErrorMessage());
                }
                break;
            // 支付校验
            case 69:
                if (result.isSuccess()) {
                    // This step tests the type first instead of catching. Null data fails
                    // instanceof and takes the same code-25 failure path without any exception.
                    if (result.getData() instanceof PaymentValidateResult) {
                        PaymentValidateResult paymentValidateResult = (PaymentValidateResult) result.getData();
                        view.onPaymentValidateSuccess(paymentValidateResult.getResultData());
                    } else {
                        StatisticsToolsUtil.bizCustomData(task);
                        view.onPaymentValidateFail(25, "类型转换错误");
                    }
                } else {
                    // As for the pre-pay step, a server failure is recorded before the view gets
                    // the server's code and message.
                    StatisticsToolsUtil.bizCustomData(task);
                    view.onPaymentValidateFail(result.getErrorCode(), result.getErrorMessage());
                }
                break;
            default:
                break;
        }
    }
}
