package com.mivaro.mobile.pscassistant.workbench.pay.presenter.impl;

import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.workbench.pay.PayPresenter;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.MSTCombinationPayBean;
import com.mivaro.mobile.pscassistant.workbench.pay.contract.PayTypeContract;
import com.mivaro.mobile.pscassistant.workbench.pay.presenter.PayTypePresenter;
import com.mivaro.mobile.pscassistant.workbench.pay.presenter.PayValidatePresenter;

import java.util.List;

/**
 * 捷信分期付款：查询支付方式，按首付方式和捷信分期组合收款（收款流程见 PayPresenter）
 */
public class JieXinPayPresenter extends BasePresenter<BaseView> implements PayValidationCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final PayTypePresenter payTypePresenter;
    private final PayValidatePresenter validatePresenter;
    private final PayPresenter payPresenter;

    public JieXinPayPresenter(SuningActivity activity, PayTypeContract.PayTypeView view) {
        payTypePresenter = new PayTypePresenter(activity);
        payTypePresenter.attachView(view);
        validatePresenter = new PayValidatePresenter(activity);
        payPresenter = new PayPresenter.PayPresenterBuilder().setActivity(activity).setListener(validatePresenter).build();
    }

    public void queryPayTypes(String queryParam) {
        payTypePresenter.loadPayTypes(queryParam);
    }

    /**
     * 组合收款
     *
     * @param requestCode 调起收单应用的请求码
     */
    public void combinationPay(List<MSTCombinationPayBean> payments, String orderCode, int requestCode) {
        payPresenter.startPay(payments, orderCode, requestCode);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        payPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onViewCreated() {
        payPresenter.attach();
    }

    @Override
    public void onViewDestroyed() {
        payPresenter.detach();
        payTypePresenter.detachView();
    }
}
