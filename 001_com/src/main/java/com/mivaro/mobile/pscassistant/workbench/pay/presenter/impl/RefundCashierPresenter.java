package com.mivaro.mobile.pscassistant.workbench.pay.presenter.impl;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server.PaymentValidateParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server.PrePayValidateParams;
import com.mivaro.mobile.pscassistant.workbench.pay.contract.PayContract;
import com.mivaro.mobile.pscassistant.workbench.pay.presenter.PayValidatePresenter;

/**
 * 退款收银台：退款前校验和提交退款信息，交给 PayValidatePresenter，结果回到页面
 */
public class RefundCashierPresenter extends BasePresenter<BaseView> implements PayValidationCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final PayValidatePresenter validatePresenter;

    public RefundCashierPresenter(SuningActivity activity, PayContract.PayContractView view) {
        validatePresenter = new PayValidatePresenter(activity);
        validatePresenter.attachView(view);
    }

    public void validatePrePay(PrePayValidateParams params) {
        validatePresenter.validateBeforePay(params);
    }

    public void validatePayment(PaymentValidateParams params) {
        validatePresenter.validatePayment(params);
    }

    @Override
    public void onViewDestroyed() {
        validatePresenter.detachView();
    }
}
