package com.mivaro.mobile.pscassistant.workbench.afterservice.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.HandleAfterServiceResult;
import com.mivaro.mobile.pscassistant.workbench.afterservice.view.HandleAfterServiceView;
import com.mivaro.mobile.pscassistant.workbench.installbill.presenter.ServiceOrderPresenter;

/**
 * 取消售后服务单，带取消原因
 */
public class CancelServicePresenter extends ServiceOrderPresenter<HandleAfterServiceView> {
    private static final String TAG = "CancelServicePresenter";

    public CancelServicePresenter(SuningLsyBaseActivity activity) {
        super(activity);
    }

    public void cancelService(String orderItemCode, String serviceCode, String cancelReason) {
        send("pos-order/afterService/cancelService.tk", params("orderItemCode", orderItemCode, "serviceCode", serviceCode,
                "cancelReason", cancelReason), HandleAfterServiceResult.class, 1);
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
            view.showHandleResult(result.getData() instanceof HandleAfterServiceResult ? (HandleAfterServiceResult) result.getData() : null);
        }
    }
}
