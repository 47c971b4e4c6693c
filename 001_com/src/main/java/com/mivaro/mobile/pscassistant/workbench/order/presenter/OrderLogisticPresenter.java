/*
 * Loads logistics information for one order. queryLogistic hands the order code to
 * OrderLogisticModel, and onNetResult shows the reply through OrderLogisticView. Only task id 3 is
 * handled. A failed flag or missing data shows the error view and logs the task with
 * StatisticsToolsUtil; otherwise the data is cast to OrderLogisticBean and displayed. Both methods
 * first let PatchProxy take the call.
 */
package com.mivaro.mobile.pscassistant.workbench.order.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.workbench.order.bean.OrderLogisticBean;
import com.mivaro.mobile.pscassistant.workbench.order.model.OrderLogisticModel;
import com.mivaro.mobile.pscassistant.workbench.order.view.OrderLogisticView;

/**
 * 物流信息
 */

public class OrderLogisticPresenter extends BasePresenter<OrderLogisticView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private OrderLogisticModel model;

    public OrderLogisticPresenter(SuningActivity activity) {
        model = new OrderLogisticModel(this, activity);
    }

    public void queryLogistic(String orderCode) {
        if (PatchProxy.proxy(new Object[]{orderCode}, this, changeQuickRedirect, false, 28199, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        model.queryLogistic(orderCode);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 28200, new Class[]{SuningJsonTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        // Base handling runs before the null checks, so it still sees replies that arrive after
        // the view is gone.
        super.onNetResult(task, result);
        if (result == null || view == null) {
            return;
        }
        switch (task.getId()) {
            // ReturnsPresenter uses the same id for a different reply type, so an id is read only
            // within its own presenter.
            case 3:
                if (result == null || !result.isSuccess() || result.getData() == null) {
                    view.showError();
                    StatisticsToolsUtil.bizCustomData(task);
                } else {
                    OrderLogisticBean resultData = (OrderLogisticBean) result.getData();
                    view.showLogistic(resultData);
                }
                break;
            default:
                break;
        }
    }

}
