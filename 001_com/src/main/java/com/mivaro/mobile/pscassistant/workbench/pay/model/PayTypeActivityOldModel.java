package com.mivaro.mobile.pscassistant.workbench.pay.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.workbench.pay.presenter.PayTypePresenter;
import com.mivaro.mobile.pscassistant.workbench.pay.contract.PayTypeContract;
import com.mivaro.mobile.pscassistant.workbench.pay.task.PayTypeTask;

/**
 * 查询收银机的支付方式（旧格式：编码列表，id 86）
 */
public class PayTypeActivityOldModel implements PayTypeContract.PayTypeModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final PayTypePresenter presenter;

    public PayTypeActivityOldModel(PayTypePresenter presenter, SuningActivity host) {
        this.presenter = presenter;
        presenter.attachActivity(host);
    }

    @Override
    public void loadPayTypes(String posCode) {
        PayTypeTask task = new PayTypeTask(posCode);
        task.setId(86);
        presenter.executeTask(task);
    }
}
