package com.mivaro.mobile.pscassistant.workbench.pay.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.workbench.pay.presenter.PayTypePresenter;
import com.mivaro.mobile.pscassistant.workbench.pay.contract.PayTypeContract;
import com.mivaro.mobile.pscassistant.workbench.pay.task.StoreTradeListTask;

/**
 * 查询门店的支付方式（新格式，id 86）
 */
public class PayTypeActivityNewModel implements PayTypeContract.PayTypeModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final PayTypePresenter presenter;

    public PayTypeActivityNewModel(PayTypePresenter presenter, SuningActivity host) {
        this.presenter = presenter;
        presenter.attachActivity(host);
    }

    @Override
    public void loadPayTypes(String storeCode) {
        StoreTradeListTask task = new StoreTradeListTask(storeCode);
        task.setId(86);
        presenter.executeTask(task);
    }
}
