package com.mivaro.mobile.pscassistant.workbench.pay.mvp.presenter;

import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;

/**
 * 新购物车收款页：查门店可用的收款方式，按选定方式收款（见 BasePayPresenter）
 */
public class PayWayPresenter extends PayTypeCallback {

    public PayWayPresenter(SuningLsyBaseActivity activity, BaseView view) {
        super(activity, view);
    }
}
