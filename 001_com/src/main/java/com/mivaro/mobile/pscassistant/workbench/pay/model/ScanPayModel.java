package com.mivaro.mobile.pscassistant.workbench.pay.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.workbench.pay.presenter.ScanPayPresenter;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server.ScanPayLoopParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server.ScanPayParams;
import com.mivaro.mobile.pscassistant.workbench.pay.contract.PayContract2;
import com.mivaro.mobile.pscassistant.workbench.pay.task.QueryUnionPayStatusTask;
import com.mivaro.mobile.pscassistant.workbench.pay.task.UnionPayTask;

/**
 * 扫码收款（id 103）和查询收款结果（id 120）请求
 */
public class ScanPayModel implements PayContract2.ScanPayModelContract {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final ScanPayPresenter presenter;

    public ScanPayModel(ScanPayPresenter presenter, SuningActivity host) {
        this.presenter = presenter;
        presenter.attachActivity(host);
    }

    @Override
    public void scanPay(ScanPayParams params) {
        UnionPayTask task = new UnionPayTask(params);
        task.setId(103);
        presenter.executeTask(task);
    }

    @Override
    public void scanPayLoop(ScanPayLoopParams params) {
        QueryUnionPayStatusTask task = new QueryUnionPayStatusTask(params);
        // 轮询时不显示加载框
        task.setLoadingType(0);
        task.setId(120);
        presenter.executeTask(task);
    }
}
