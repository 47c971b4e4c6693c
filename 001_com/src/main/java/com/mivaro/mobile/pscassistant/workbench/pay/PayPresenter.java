/*
 * Drives a multi-method order payment as a chain of callbacks. startPay queues the chosen methods
 * and sends one pre-pay validation per method through the PayRequestBuilder listener; each
 * onPrePayValidated stores its result and sends the next. When the queue is empty, a lone method
 * "6" goes straight to submitPayment; otherwise the first method opens the cashier or online bank
 * flow. That flow's activity result returns through onActivityResult and PayUtils to
 * onBankPaySuccess2 or onBankPayFail2. submitPayment then sends one payment validation covering
 * every method, and onPaymentValidated opens the success screen and posts an order refresh event.
 */
package com.mivaro.mobile.pscassistant.workbench.pay;

import android.content.Context;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.LoadingHelper;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart4.ui.MSTNewPaySuccessActivity;
import com.mivaro.mobile.pscassistant.workbench.order.event.OrderRefreshEvent;
import com.mivaro.mobile.pscassistant.workbench.pay.contract.PayContract;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.MSTCombinationPayBean;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server.PaymentValidateParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server.PrePayValidateParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.bank.IPayResult;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.PaymentValidateResult;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.PrePayValidateResult;
import com.mivaro.mobile.pscassistant.workbench.pay.util.PayCashierUtil;
import com.mivaro.mobile.pscassistant.workbench.pay.presenter.PayValidateFragmentPresenter;
import com.mivaro.mobile.pscassistant.workbench.pay.presenter.PayValidatePresenter;
import com.mivaro.mobile.pscassistant.workbench.pay.presenter.impl.PayValidationCallback;
import com.mivaro.service.ebuy.service.base.event.EventBusProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 封装的支付逻辑处理
 */
public class PayPresenter implements PayContract.PayContractView, PayValidationCallback, PayOperations.PayCallback {
    /**
     * Patch hook field. Every patchable method here first offers the call to PatchProxy and skips
     * its own body when the patch reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = PayPresenter.class.getSimpleName();
    /**
     * Set by startPay and passed to the bank flows; onBankPayFail2 ignores failures that carry a
     * different code.
     */
    private int requestCode;

    /**
     * Receives both kinds of validation request: validateBeforePay for each method and
     * validatePayment for the final submission. attach registers this presenter as its view when
     * it is one of the two validate presenters.
     */
    private PayContract.PayRequestBuilder listener;
    private SuningLsyBaseActivity activity;
    private LoadingHelper loadingHelper;
    /**
     * Queue of methods still awaiting pre-pay validation. It is the caller's own list, drained
     * from the front.
     */
    private List<MSTCombinationPayBean> pendingPays;
    /**
     * 调各个渠道前置校验返回的结果
     */
    private List<PrePayValidateResult.ResultDataBean> prePayResults;
    /**
     * Full ordered copy of the methods. submitPayment pairs its entry i with prePayResults entry
     * i, so both lists must stay in the same order.
     */
    private List<MSTCombinationPayBean> payWays;
    /**
     * Bank result stored by onBankPaySuccess2 and read by buildPayInfo for methods "2", "4" and
     * "5". It is not set on the path where method "6" alone is submitted.
     */
    private PayResultInfo bankPayResult;

    private String orderCode;

    /**
     * Copies the builder's three fields; any field not set on the builder is null here.
     */
    private PayPresenter(PayPresenterBuilder builder) {
        this.listener = builder.listener;
        this.activity = builder.activity;
        this.loadingHelper = builder.loadingHelper;
    }

    /**
     * payMethods must be a non-empty mutable list: it is kept as the queue and its first element
     * is removed at once, so the caller's list shrinks as validations succeed. A null or empty
     * list only logs an error.
     */
    public void startPay(List<MSTCombinationPayBean> payMethods, String orderCode, int requestCode) {
        if (!PatchProxy.proxy(new Object[]{payMethods, orderCode, new Integer(requestCode)}, this, changeQuickRedirect, false, 28984, new Class[]{List.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            resetState();
            if (payMethods != null && payMethods.size() != 0) {
                if (prePayResults != null) {
                    prePayResults.clear();
                }

                // payWays is refilled rather than replaced, and prePayResults is cleared above, so
                // a repeated call starts fresh while keeping the same list objects.
                if (payWays == null) {
                    payWays = new ArrayList<>();
                }
                payWays.clear();
                payWays.addAll(payMethods);
                pendingPays = payMethods;
                this.requestCode = requestCode;
                this.orderCode = orderCode;
                if (pendingPays.size() > 0) {
                    // Only the first method is validated now. The rest wait until
                    // onPrePayValidated arrives for it, which keeps one request in flight at a
                    // time.
                    MSTCombinationPayBean current = pendingPays.remove(0);
                    requestPrePay(current);
                }
            } else {
                SuningLog.e(TAG, "startPay: 收款方式参数错误");
            }
        }
    }

    private void resetState() {

    }

    /**
     * Prefers the loadingHelper and falls back to the activity; when both are null, as after
     * detach, nothing happens.
     */
    private void hideLoading() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28985, new Class[0], Void.TYPE).isSupported) {
            if (loadingHelper != null) {
                loadingHelper.hideLoading();
            } else if (activity != null) {
                activity.hideLoadingView();
            }
        }
    }

    private void requestPrePay(MSTCombinationPayBean current) {
        if (!PatchProxy.proxy(new Object[]{current}, this, changeQuickRedirect, false, 28986, new Class[]{MSTCombinationPayBean.class}, Void.TYPE).isSupported) {
            PrePayValidateParams params = new PrePayValidateParams();
            // Every request carries the order code, the POS code read from the activity, the
            // logged-in user code and the method; method "6" also sends its contract number.
            params.setOrderCode(orderCode).setPosCode(PayUtils.getPosCode((Context) activity)).setCreateCode(LoginSession.getUserCode()).setPayType(current.getMethod());
            if ("6".equals(current.getMethod())) {
                params.setContractNumber(current.getContractNumber());
            }
            listener.validateBeforePay(params);
        }
    }

    @Override
    public void onPreValidationFail2(int code, String errorMsg) {
        if (!PatchProxy.proxy(new Object[]{new Integer(code), errorMsg}, this, changeQuickRedirect, false, 28987, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            SuningLog.e(TAG, "onPreValidationFail(支付失败): " + errorMsg);
            hideLoading();

            String msg = "";
            // Code 23 shows the server's message as is, and any other code shows the generic
            // payment-failure string. The queue is not advanced, so later methods are never
            // validated after a failure.
            if (code != 23) {
                msg = activity.getString(R.string.payment_fail);
            } else {
                msg = errorMsg;
            }

            PayCashierUtil.showAlertMessage(activity, msg);
        }
    }

    @Override
    public void onPrePayValidated(PrePayValidateResult.ResultDataBean prePayResultDataBean) {
        if (!PatchProxy.proxy(new Object[]{prePayResultDataBean}, this, changeQuickRedirect, false, 28988, new Class[]{PrePayValidateResult.ResultDataBean.class}, Void.TYPE).isSupported) {
            if (prePayResults == null) {
                prePayResults = new ArrayList<>();
            }
            prePayResults.add(prePayResultDataBean);
            // Results are appended in queue order, which matches payWays order; e.g. methods
            // ["4","2"] give prePayResults [r4, r2].
            if (pendingPays.size() > 0) {
                MSTCombinationPayBean current = pendingPays.remove(0);
                requestPrePay(current);
            } else if (payWays.size() == 1 && "6".equals(payWays.get(0).getMethod())) {
                submitPayment();
            } else {
                // Only the first method in payWays is sent to a bank flow here, however many
                // methods there are.
                MSTCombinationPayBean currentPayMethod = payWays.get(0);
                dispatchPayMethod(currentPayMethod);
            }
        }
    }

    private void dispatchPayMethod(MSTCombinationPayBean currentPayMethod) {
        if (!PatchProxy.proxy(new Object[]{currentPayMethod}, this, changeQuickRedirect, false, 28989, new Class[]{MSTCombinationPayBean.class}, Void.TYPE).isSupported) {
            // Switching on a String throws NullPointerException when the method is null. Methods
            // "5" and "2" share the cashier flow, and unknown methods are only logged.
            switch (currentPayMethod.getMethod()) {
                case "3":
                    break;
                case "4":
                    startOnlinePay(currentPayMethod);
                    break;
                case "5":
                case "2":
                    startCashierPay(currentPayMethod);
                    break;
                default:
                    SuningLog.e(TAG, "" + currentPayMethod.getMethod());
                    break;
            }
        }
    }

    /**
     * Passes the stored requestCode so the cashier result comes back to onActivityResult with the
     * same code. The loadingHelper overload is used when one was supplied.
     */
    private void startCashierPay(MSTCombinationPayBean currentPayMethod) {
        if (!PatchProxy.proxy(new Object[]{currentPayMethod}, this, changeQuickRedirect, false, 28990, new Class[]{MSTCombinationPayBean.class}, Void.TYPE).isSupported) {
            if (loadingHelper != null) {
                PayUtils.startCashierPay(loadingHelper, currentPayMethod.getMoney(), requestCode);
            } else {
                PayUtils.startCashierPay(activity, currentPayMethod.getMoney(), requestCode);
            }
        }
    }

    /**
     * Follows the same pattern as startCashierPay, but for the online flow.
     */
    private void startOnlinePay(MSTCombinationPayBean currentPayMethod) {
        if (!PatchProxy.proxy(new Object[]{currentPayMethod}, this, changeQuickRedirect, false, 28991, new Class[]{MSTCombinationPayBean.class}, Void.TYPE).isSupported) {
            if (loadingHelper != null) {
                PayUtils.startOnlinePay(loadingHelper, currentPayMethod.getMoney(), requestCode);
            } else {
                PayUtils.startOnlinePay(activity, currentPayMethod.getMoney(), requestCode);
            }
        }
    }

    /**
     * The host screen must forward its activity results here; PayUtils.handleActivityResult then
     * calls back onBankPaySuccess2 or onBankPayFail2 on this presenter.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 28992, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            PayUtils.handleActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onBankPaySuccess2(int requestCode, IPayResult result) {
        if (!PatchProxy.proxy(new Object[]{new Integer(requestCode), result}, this, changeQuickRedirect, false, 28993, new Class[]{Integer.TYPE, IPayResult.class}, Void.TYPE).isSupported) {
            SuningLog.i(TAG, "onBankPaySuccess");
            // Only a PayResultInfo can be read by buildPayInfo, so any other IPayResult is logged
            // and the payment is not submitted.
            if (!(result instanceof PayResultInfo)) {
                SuningLog.e(TAG, "onBankPaySuccess(付款异常)：银行返回结果包装异常，请查看PaymentService是否定义adapt方法");
            } else {
                bankPayResult = (PayResultInfo) result;
                submitPayment();
            }
        }
    }

    @Override
    public void onBankPayFail2(int requestCode, String errorMsg) {
        // Failures whose request code differs from the one stored by startPay are ignored
        // entirely, including the loading indicator.
        if (!PatchProxy.proxy(new Object[]{new Integer(requestCode), errorMsg}, this, changeQuickRedirect, false, 28994, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported && requestCode == this.requestCode) {
            hideLoading();
            SuningLog.e(TAG, "onBankPayFail: " + errorMsg + ",requestCode = " + requestCode);
            PayCashierUtil.showAlertMessage(activity, activity.getString(R.string.payment_fail));
        }
    }

    private void submitPayment() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28995, new Class[0], Void.TYPE).isSupported) {
            // With no pre-pay result there is nothing to submit, so an abnormal-payment alert is
            // shown instead.
            if (prePayResults == null || prePayResults.size() <= 0) {
                SuningLog.e(TAG, "");
                PayCashierUtil.showAlertMessage(activity, activity.getString(R.string.pay_abnormal));
            } else {
                PaymentValidateParams invoDetailRequest = new PaymentValidateParams();
                String createCode = LoginSession.getUserCode();

                List<PaymentValidateParams.PayInfoBean> payInfo = new ArrayList<>();
                double paidAmount = 0;
                // Sums each method's money as a double: "10.5" and "20" give 30.5, which is passed
                // as the string "30.5" to getTwoDecimal. An amount that is not a number throws
                // NumberFormatException.
                for (int i = 0; i < prePayResults.size(); i++) {
                    PrePayValidateResult.ResultDataBean prePayResult = prePayResults.get(i);
                    MSTCombinationPayBean payMethod = payWays.get(i);
                    payInfo.add(buildPayInfo(prePayResult, payMethod));
                    double single = Double.valueOf(payMethod.getMoney());
                    paidAmount += single;
                }

                invoDetailRequest.setCreateCode(createCode).setOrderCode(orderCode).setPaidAmount(SuningTextUtil.getTwoDecimal(paidAmount + "")).setStoreCode(LoginSession.getStoreCode()).setPayInfo(payInfo);
                listener.validatePayment(invoDetailRequest);
            }
        }
    }

    /**
     * Builds one pay-info line from a pre-pay result and its method. Fields shared by all methods
     * are set first, then the method-specific ones.
     */
    private PaymentValidateParams.PayInfoBean buildPayInfo(PrePayValidateResult.ResultDataBean result, MSTCombinationPayBean current) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{result, current}, this, changeQuickRedirect, false, 28996, new Class[]{PrePayValidateResult.ResultDataBean.class, MSTCombinationPayBean.class}, PaymentValidateParams.PayInfoBean.class);
        PaymentValidateParams.PayInfoBean payInfoBean;
        if (proxyResult.isSupported) {
            payInfoBean = (PaymentValidateParams.PayInfoBean) proxyResult.result;
        } else {
            payInfoBean = new PaymentValidateParams.PayInfoBean();
            String cashierCode = LoginSession.getUserCode();
            String payAmount = SuningTextUtil.getTwoDecimal(current.getMoney());
            String payType = current.getMethod();

            // The merchant number comes from the bank result when there is one, otherwise from the
            // login session.
            payInfoBean.setCashierCode(cashierCode).setPayAmount(payAmount).setPayCode(result.getPayCode()).setPayFrom("1").setPayState("1").setPayWay("0").setPayType(payType).setMrchNo(bankPayResult != null ? bankPayResult.getMerchantId() : LoginSession.getMerchantNo()).setPosCode(PayUtils.getPosCode((Context) activity));

            // These branches read bankPayResult, which onBankPaySuccess2 stores before it calls
            // submitPayment. Method "4" maps refNo to the pay order code and the two trace-number
            // halves to refNo and bankCard.
            if ("4".equals(payType)) {
                payInfoBean.setPayOrderCode(bankPayResult.getRefNo()).setPayTime(bankPayResult.getPayTime()).setRefNo(bankPayResult.getTraceNoHead()).setBankCard(bankPayResult.getTraceNoTail()).setBankName(bankPayResult.getCardIssuerHead());
            } else if ("2".equals(payType) || "5".equals(payType)) {
                payInfoBean.setPayOrderCode(bankPayResult.getCardIssuerTail()).setRefNo(bankPayResult.getTraceNoHead()).setPayTime(bankPayResult.getPayTime());
            } else if ("6".equals(payType)) {
                // Method "6" has no bank result, so its pay order code comes from the pre-pay
                // result and its pay time is the current time.
                payInfoBean.setPayOrderCode(result.getPayOrderCode()).setPayTime(PayCashierUtil.getCurrentTime()).setContractNumber(current.getContractNumber());
            }
        }
        return payInfoBean;
    }

    @Override
    public void onPaymentValidated(PaymentValidateResult.ResultDataBean result) {
        if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 28997, new Class[]{PaymentValidateResult.ResultDataBean.class}, Void.TYPE).isSupported) {
            // The success screen receives the validation result and the store name as extras. The
            // pay-success refresh event then goes out on the event bus to any subscribers.
            hideLoading();
            ToastUtil.showMessage(activity.getString(R.string.pay_success));
            Intent intent = new Intent(activity, MSTNewPaySuccessActivity.class);
            intent.putExtra("pay_result", result);
            intent.putExtra("store_name", LoginSession.getStoreInfo().getStoreName());
            activity.startActivity(intent);
            EventBusProvider.postEvent(new OrderRefreshEvent(OrderRefreshEvent.TYPE_REFRESH_PAY_SUCCESS));
        }
    }

    @Override
    public void onPaymentFail(int errorCode, String errorMsg) {
        if (!PatchProxy.proxy(new Object[]{new Integer(errorCode), errorMsg}, this, changeQuickRedirect, false, 28998, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            hideLoading();
            // A retry calls submitPayment again with the stored pre-pay and bank results, so the
            // bank step is not repeated; cancel does nothing.
            PayCashierUtil.handleValidationFail(activity, "", errorCode, errorMsg, new PayCashierUtil.RetryCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onRetry() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29002, new Class[0], Void.TYPE).isSupported) {
                        submitPayment();
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    @Override
    public void onPayAborted() {

    }

    @Override
    public void onPayStarted() {

    }

    /**
     * Registers with the listener only when it is a PayValidatePresenter or a
     * PayValidateFragmentPresenter; other listener types are left alone.
     */
    @Override
    public void attach() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29000, new Class[0], Void.TYPE).isSupported) {
            if (listener instanceof PayValidatePresenter) {
                ((PayValidatePresenter) listener).attachView(this);
            } else if (listener instanceof PayValidateFragmentPresenter) {
                ((PayValidateFragmentPresenter) listener).attachView(this);
            }
        }
    }

    /**
     * Unregisters from the listener, then drops the activity and loadingHelper references; after
     * that, hideLoading does nothing.
     */
    @Override
    public void detach() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29001, new Class[0], Void.TYPE).isSupported) {
            if (listener instanceof PayValidatePresenter) {
                ((PayValidatePresenter) listener).detachView();
            } else if (listener instanceof PayValidateFragmentPresenter) {
                ((PayValidateFragmentPresenter) listener).detachView();
            }
            activity = null;
            loadingHelper = null;
        }
    }

    /**
     * Fluent builder: each setter returns the builder, and build hands all three values to the
     * private constructor. For example, new
     * PayPresenterBuilder().setListener(l).setActivity(a).build() leaves loadingHelper null, so
     * the activity's loading view is used.
     */
    public static final class PayPresenterBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private PayContract.PayRequestBuilder listener;
        private SuningLsyBaseActivity activity;
        private LoadingHelper loadingHelper;

        public PayPresenterBuilder setListener(PayContract.PayRequestBuilder listener) {
            this.listener = listener;
            return this;
        }

        public PayPresenterBuilder setActivity(SuningLsyBaseActivity activity) {
            this.activity = activity;
            return this;
        }

        public PayPresenterBuilder setLoadingHelper(LoadingHelper loadingHelper) {
            this.loadingHelper = loadingHelper;
            return this;
        }

        public PayPresenter build() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29004, new Class[0], PayPresenter.class);
            return proxyResult.isSupported ? (PayPresenter) proxyResult.result : new PayPresenter(this);
        }
    }
}
