package com.mivaro.mobile.pscassistant.workbench.installbill.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.InstallServiceBasicsInfo;
import com.mivaro.mobile.pscassistant.workbench.installbill.view.InstallBillDetailView;

/**
 * 安装服务单详情
 */
public class InstallBillDetailPresenter extends ServiceOrderPresenter<InstallBillDetailView> {
    private static final String TAG = "InstallBillDetailPresenter";

    public InstallBillDetailPresenter(SuningLsyBaseActivity activity) {
        super(activity);
    }

    public void queryInstallBillDetail(String serviceCode) {
        if (view != null) {
            view.onLoadStart();
        }
        send("pos-order/install/queryInstallBillDetail.tk", params("serviceCode", serviceCode), InstallServiceBasicsInfo.class, 1);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        super.onNetResult(task, result);
        if (view == null || result == null) {
            return;
        }
        view.onLoadFinish();
        InstallServiceBasicsInfo info = result.getData() instanceof InstallServiceBasicsInfo ? (InstallServiceBasicsInfo) result.getData() : null;
        if (result.isSuccess() && info != null && info.getData() != null) {
            view.onDetailLoaded(info.getData());
        } else {
            view.onBasicsFailed(info);
        }
    }
}
