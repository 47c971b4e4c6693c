/*
 * Backs a repair order form using its own instance of FaultBillModel, the same model class that
 * FaultBillDetailPresenter uses. Five public methods forward to it: query and update a
 * RepairOrderBean, query and update repair info by order and sub-order code, and refresh.
 * onNetResult handles task ids 5 for area data, 1018 for the loaded repair order and 1019 for the
 * update outcome, and ignores other ids. Each failure branch reports the task through
 * StatisticsToolsUtil and gives the view the result's error message rather than its payload.
 */
package com.mivaro.mobile.pscassistant.workbench.order.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaResp;
import com.mivaro.mobile.pscassistant.workbench.order.bean.RepairOrderBean;
import com.mivaro.mobile.pscassistant.workbench.order.model.FaultBillModel;
import com.mivaro.mobile.pscassistant.workbench.order.view.RepairOrderView;

public class RepairOrderPresenter extends BasePresenter<RepairOrderView> {
    // Hot-patch redirect used by Robust.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor; every public method here only forwards to it.
     */
    private final FaultBillModel model;

    public RepairOrderPresenter(SuningActivity mContext) {
        model = new FaultBillModel(mContext, this);
    }

    public void queryRepairOrder(RepairOrderBean repairOrderBean) {
        // If Robust supports this method through a loaded patch, the patched code runs instead and
        // this body returns early.
        if (PatchProxy.proxy(new Object[]{repairOrderBean}, this, changeQuickRedirect, false, 28178, new Class[]{RepairOrderBean.class},
                void.class).isSupported) {
            return;
        }
        model.queryRepairOrder(repairOrderBean);
    }


    public void updateRepairOrder(RepairOrderBean repairOrderBean) {
        if (PatchProxy.proxy(new Object[]{repairOrderBean}, this, changeQuickRedirect, false, 28179, new Class[]{RepairOrderBean.class},
                void.class).isSupported) {
            return;
        }
        model.updateRepairOrder(repairOrderBean);
    }


    /**
     * Takes codes rather than a bean, unlike queryRepairOrder.
     */
    public void queryRepairInfo(String orderId, String subOrderCode) {
        if (PatchProxy.proxy(new Object[]{orderId, subOrderCode}, this, changeQuickRedirect, false, 28180, new Class[]{String.class, String.class},
                void.class).isSupported) {
            return;
        }
        model.queryRepairInfo(orderId, subOrderCode);
    }

    public void updateRepairInfo(String orderId, String subOrderCode) {
        if (PatchProxy.proxy(new Object[]{orderId, subOrderCode}, this, changeQuickRedirect, false, 28181, new Class[]{String.class, String.class},
                void.class).isSupported) {
            return;
        }
        model.updateRepairInfo(orderId, subOrderCode);
    }


    public void refresh() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 28182, new Class[]{},
                void.class).isSupported) {
            return;
        }
        model.refresh();
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 28183,
                new Class[]{SuningJsonTask.class, SuningNetResult.class}, void.class).isSupported) {
            return;
        }
        // The base class sees the result before the null guard.
        super.onNetResult(task, result);
        if (result == null || view == null) {
            return;
        }
        switch (task.getId()) {
            // For area data, the view is updated on success only when the payload is an
            // MSTAreaResp. A successful result with no payload or another type makes no view call
            // and is not reported.
            case 5:
                if (result.isSuccess()) {
                    if (result.getData() != null && result.getData() instanceof MSTAreaResp) {
                        MSTAreaResp resp = (MSTAreaResp) result.getData();
                        view.showAreaData(resp);
                    }
                } else {
                    StatisticsToolsUtil.bizCustomData(task);
                    view.onQueryAreaFail(result.getErrorMessage());
                }
                break;
            case 1018:
                // Unlike case 5, a successful result without a RepairOrderBean counts as a failure
                // and reaches onQueryRepairOrderFail.
                if (result.isSuccess() && result.getData() != null && result.getData() instanceof RepairOrderBean) {
                    RepairOrderBean bean = (RepairOrderBean) result.getData();
                    view.showRepairOrder(bean);
                } else {
                    StatisticsToolsUtil.bizCustomData(task);
                    view.onQueryRepairOrderFail(result != null ? result.getErrorMessage() : "");
                }
                break;
            case 1019:
                // Update success comes from the result's flag alone; no payload is read.
                if (result.isSuccess()) {
                    view.onUpdateRepairSuccess();
                } else {
                    StatisticsToolsUtil.bizCustomData(task);
                    // The view receives only the error message text.
                    view.onUpdateRepairFail(result.getErrorMessage());
                }
                break;
            default:
                break;
        }


    }
}
