/*
 * Handles changing a delivery time. Three public methods forward to a ModifyTimeModel built with
 * this presenter: querying time options for an order, submitting a chosen date and time for a
 * sub-order, and submitting a changed order item with a reason. onNetResult routes responses by
 * task id: 1012 goes to the time options, and 1013 and 1014 go to the two submit-result callback
 * pairs. Each failure is reported through StatisticsToolsUtil, and other ids are ignored.
 */
package com.mivaro.mobile.pscassistant.workbench.order.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.workbench.order.bean.ModifyTimeData;
import com.mivaro.mobile.pscassistant.workbench.order.bean.SubmitResultBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.OrderItemBean;
import com.mivaro.mobile.pscassistant.workbench.order.model.ModifyTimeModel;
import com.mivaro.mobile.pscassistant.workbench.order.view.ModifyDeliverTimeView;

public class ModifyTimePresenter extends BasePresenter<ModifyDeliverTimeView> {
    // Hot-patch redirect used by Robust.
    public static ChangeQuickRedirect changeQuickRedirect;
    private ModifyTimeModel model;

    public ModifyTimePresenter(SuningActivity mContext) {
        model = new ModifyTimeModel(this, mContext);
    }

    public void queryModifyTime(String orderId) {
        // When a Robust patch supports this method, proxy has already run it and the original call
        // to the model is skipped.
        if (PatchProxy.proxy(new Object[]{orderId}, this, changeQuickRedirect, false, 28174, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        model.queryModifyTime(orderId);
    }

    public void submitModifyTime(String orderId, String subOrderCode, String selectDate, String selectTime) {
        if (PatchProxy.proxy(new Object[]{orderId, subOrderCode, selectDate, selectTime},
                this, changeQuickRedirect, false, 28175, new Class[]{String.class, String.class, String.class, String.class},
                void.class).isSupported) {
            return;
        }
        model.submitModifyTime(orderId, subOrderCode, selectDate, selectTime);
    }


    public void modifyOrderItem(OrderItemBean itemBean, String modifyReason) {
        if (PatchProxy.proxy(new Object[]{itemBean, modifyReason},
                this, changeQuickRedirect, false, 28176, new Class[]{OrderItemBean.class, String.class},
                void.class).isSupported) {
            return;
        }
        model.modifyOrderItem(itemBean, modifyReason);
    }


    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 28177,
                new Class[]{SuningJsonTask.class, SuningNetResult.class}, void.class).isSupported) {
            return;
        }
        // Base handling runs before the null guard, so it also sees null results.
        super.onNetResult(task, result);
        if (result == null || view == null) {
            return;
        }
        // A result is handled by at most one case, chosen by the id of the task that produced it.
        switch (task.getId()) {
            // Time options need both success and a payload. Otherwise the view gets
            // onQueryModifyTimeFail with no detail, and the task is reported after the view call.
            case 1012:
                if (result != null && result.isSuccess() && result.getData() != null) {
                    ModifyTimeData data = (ModifyTimeData) result.getData();
                    view.showModifyTime(data);
                } else {
                    view.onQueryModifyTimeFail();
                    StatisticsToolsUtil.bizCustomData(task);
                }
                break;
            // 1013 and 1014 share one shape. On success the payload is cast to SubmitResultBean.
            // On failure the raw payload, possibly null, goes to the view cast as BaseRespBean.
            // Only the pair of view callbacks differs.
            case 1013:
                if (result != null && result.isSuccess() && result.getData() != null) {
                    SubmitResultBean bean = (SubmitResultBean) result.getData();
                    view.onModifyByYesSuccess(bean);
                } else {
                    view.onModifyByYesFail((BaseRespBean) result.getData());
                    StatisticsToolsUtil.bizCustomData(task);
                }
                break;
            // Same handling as 1013, ending in the onModifyByNo callbacks.
            case 1014:
                if (result != null && result.isSuccess() && result.getData() != null) {
                    SubmitResultBean bean = (SubmitResultBean) result.getData();
                    view.onModifyByNoSuccess(bean);
                } else {
                    view.onModifyByNoFail((BaseRespBean) result.getData());
                    StatisticsToolsUtil.bizCustomData(task);
                }
                break;
            default:
                break;
        }

    }
}
