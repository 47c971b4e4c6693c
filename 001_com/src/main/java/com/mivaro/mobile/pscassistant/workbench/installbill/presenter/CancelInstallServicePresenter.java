package com.mivaro.mobile.pscassistant.workbench.installbill.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.HandleInstallServiceResult;
import com.mivaro.mobile.pscassistant.workbench.installbill.view.CancelInstallServiceView;

/**
 * 取消安装服务单或维修服务单，带取消原因
 */
public class CancelInstallServicePresenter extends ServiceOrderPresenter<CancelInstallServiceView> {
    private static final String TAG = "CancelInstallServicePresenter";

    public CancelInstallServicePresenter(SuningLsyBaseActivity activity) {
        super(activity);
    }

    public void cancelInstallService(String orderItemCode, String serviceCode, String cancelReason) {
        send("pos-order/install/cancelInstallService.tk", params("orderItemCode", orderItemCode, "serviceCode", serviceCode,
                "cancelReason", cancelReason), HandleInstallServiceResult.class, 1);
    }

    public void cancelFaultService(String orderItemCode, String serviceCode, String cancelReason) {
        send("order/sale/cancelRepairOrder.tk", params("orderItemCode", orderItemCode, "serviceCode", serviceCode,
                "cancelReason", cancelReason), HandleInstallServiceResult.class, 2);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        super.onNetResult(task, result);
        if (view == null || result == null) {
            return;
        }
        if (result.isSuccess()) {
            view.onCancelSuccess();
        } else {
            view.showFailure(result.getData() instanceof HandleInstallServiceResult ? (HandleInstallServiceResult) result.getData() : null);
        }
    }
}
