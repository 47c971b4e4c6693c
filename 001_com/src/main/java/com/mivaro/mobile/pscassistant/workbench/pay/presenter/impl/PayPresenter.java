package com.mivaro.mobile.pscassistant.workbench.pay.presenter.impl;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server.PaymentValidateParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server.PrePayValidateParams;
import com.mivaro.mobile.pscassistant.workbench.pay.contract.PayContract;
import com.mivaro.mobile.pscassistant.workbench.pay.contract.PayTypeContract;
import com.mivaro.mobile.pscassistant.workbench.pay.presenter.PayTypePresenter;
import com.mivaro.mobile.pscassistant.workbench.pay.presenter.PayValidatePresenter;

/**
 * 追加付款（补录）：查询收银机的支付方式，提交前校验，再提交支付信息。查询交给 PayTypePresenter，
 * 校验交给 PayValidatePresenter，结果回到页面。
 */
public class PayPresenter extends BasePresenter<BaseView> implements PayValidationCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final PayTypePresenter payTypePresenter;
    private final PayValidatePresenter validatePresenter;

    public PayPresenter(SuningActivity activity, PayTypeContract.PayTypeView payTypeView, PayContract.PayContractView payView) {
        payTypePresenter = new PayTypePresenter(activity);
        payTypePresenter.attachView(payTypeView);
        validatePresenter = new PayValidatePresenter(activity);
        validatePresenter.attachView(payView);
    }

    /**
     * 查询收银机可用的支付方式
     */
    public void queryPayTypeList(String posCode) {
        payTypePresenter.loadPayTypes(posCode);
    }

    /**
     * 支付前校验
     */
    public void preValidate(PrePayValidateParams params) {
        validatePresenter.validateBeforePay(params);
    }

    /**
     * 提交支付信息
     */
    public void validatePayment(PaymentValidateParams params) {
        validatePresenter.validatePayment(params);
    }

    @Override
    public void onViewDestroyed() {
        payTypePresenter.detachView();
        validatePresenter.detachView();
    }
}
