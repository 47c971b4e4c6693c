package com.mivaro.mobile.pscassistant.workbench.installbill.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.LogisticsTrackingInfo;
import com.mivaro.mobile.pscassistant.workbench.installbill.view.LogisticsTrackingView;

/**
 * 订单行（B2B 行号）的物流跟踪
 */
public class LogisticsTrackingPresenter extends ServiceOrderPresenter<LogisticsTrackingView> {
    private static final String TAG = "LogisticsTrackingPresenter";

    public LogisticsTrackingPresenter(SuningLsyBaseActivity activity) {
        super(activity);
    }

    public void queryLogisticsTracking(String b2bOrderItemCode) {
        send("pos-order/install/queryLogisticsTracking.tk", params("b2bOrderItemCode", b2bOrderItemCode), LogisticsTrackingInfo.class, 1);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        super.onNetResult(task, result);
        if (view == null || result == null) {
            return;
        }
        LogisticsTrackingInfo info = result.getData() instanceof LogisticsTrackingInfo ? (LogisticsTrackingInfo) result.getData() : null;
        if (result.isSuccess() && info != null) {
            view.showTrackingData(info.getData());
        } else {
            view.showTrackingFailure(info);
        }
    }
}
