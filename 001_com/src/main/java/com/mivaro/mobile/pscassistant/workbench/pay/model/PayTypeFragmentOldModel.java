package com.mivaro.mobile.pscassistant.workbench.pay.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.BaseFragment;
import com.mivaro.mobile.pscassistant.workbench.pay.presenter.PayTypeFragmentPresenter;
import com.mivaro.mobile.pscassistant.workbench.pay.contract.PayTypeContract;
import com.mivaro.mobile.pscassistant.workbench.pay.task.PayTypeTask;

/**
 * 查询收银机的支付方式（旧格式：编码列表，id 86）
 */
public class PayTypeFragmentOldModel implements PayTypeContract.PayTypeModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final PayTypeFragmentPresenter presenter;

    public PayTypeFragmentOldModel(PayTypeFragmentPresenter presenter, BaseFragment host) {
        this.presenter = presenter;
        // 片段里发出的请求不绑定页面，结果直接回到 presenter
    }

    @Override
    public void loadPayTypes(String posCode) {
        PayTypeTask task = new PayTypeTask(posCode);
        task.setId(86);
        presenter.executeTask(task);
    }
}
