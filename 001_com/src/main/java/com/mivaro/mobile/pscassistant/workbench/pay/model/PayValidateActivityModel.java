package com.mivaro.mobile.pscassistant.workbench.pay.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.workbench.pay.presenter.PayValidatePresenter;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server.PaymentValidateParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server.PrePayValidateParams;
import com.mivaro.mobile.pscassistant.workbench.pay.contract.PayContract;
import com.mivaro.mobile.pscassistant.workbench.pay.task.CheckPayOrderTask;
import com.mivaro.mobile.pscassistant.workbench.pay.task.PayOrderTask;

/**
 * 支付前校验（id 52）和支付校验（id 69）请求，结果回到 PayValidatePresenter
 */
public class PayValidateActivityModel implements PayContract.PayValidateModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final PayValidatePresenter presenter;

    public PayValidateActivityModel(PayValidatePresenter presenter, SuningActivity host) {
        this.presenter = presenter;
        presenter.attachActivity(host);
    }

    @Override
    public void validateBeforePay(PrePayValidateParams params) {
        CheckPayOrderTask task = new CheckPayOrderTask(params);
        task.setId(52);
        presenter.executeTask(task);
    }

    @Override
    public void validatePayment(PaymentValidateParams params) {
        PayOrderTask task = new PayOrderTask(params);
        task.setId(69);
        presenter.executeTask(task);
    }
}
