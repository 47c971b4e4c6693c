package com.mivaro.mobile.pscassistant.workbench.installbill.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.InstallServiceListBean;
import com.mivaro.mobile.pscassistant.workbench.installbill.view.InstallServiceListView;

/**
 * 订单行的安装服务单列表，每页 10 条
 */
public class InstallServiceListPresenter extends ServiceOrderPresenter<InstallServiceListView> {
    private static final String TAG = "InstallServiceListPresenter";

    public InstallServiceListPresenter(SuningLsyBaseActivity activity) {
        super(activity);
    }

    public void queryInstallServiceList(String orderCode, String orderItemCode, String pageNum) {
        if (view != null) {
            view.onLoadStart();
        }
        send("pos-order/install/queryInstallServiceList.tk", params("orderCode", orderCode, "orderItemCode", orderItemCode,
                "pageNum", pageNum, "pageSize", "10"), InstallServiceListBean.class, 1);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        super.onNetResult(task, result);
        if (view == null || result == null) {
            return;
        }
        if (result.isSuccess() && result.getData() instanceof InstallServiceListBean) {
            view.onDataLoaded(((InstallServiceListBean) result.getData()).getData());
        } else {
            view.onLoadFailed();
        }
    }
}
