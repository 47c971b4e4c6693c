package com.mivaro.mobile.pscassistant.workbench.pay.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.BaseFragment;
import com.mivaro.mobile.pscassistant.workbench.pay.presenter.PayTypeFragmentPresenter;
import com.mivaro.mobile.pscassistant.workbench.pay.contract.PayTypeContract;
import com.mivaro.mobile.pscassistant.workbench.pay.task.StoreTradeListTask;

/**
 * 查询门店的支付方式（新格式，id 86）
 */
public class PayTypeFragmentNewModel implements PayTypeContract.PayTypeModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final PayTypeFragmentPresenter presenter;

    public PayTypeFragmentNewModel(PayTypeFragmentPresenter presenter, BaseFragment host) {
        this.presenter = presenter;
        // 片段里发出的请求不绑定页面，结果直接回到 presenter
    }

    @Override
    public void loadPayTypes(String storeCode) {
        StoreTradeListTask task = new StoreTradeListTask(storeCode);
        task.setId(86);
        presenter.executeTask(task);
    }
}
