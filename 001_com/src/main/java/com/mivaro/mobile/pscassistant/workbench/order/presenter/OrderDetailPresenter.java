/*
 * Connects the order detail screen to OrderDetailModel. The request methods pass their arguments
 * unchanged to the model, and replies come back through onNetResult, which picks one
 * OrderDetailView callback by task id. The model is built with this presenter and the activity.
 * Each method first offers the call to PatchProxy, and skips its own body when a patch reports it
 * handled. Failed detail, cancel and check replies are also reported to
 * StatisticsToolsUtil.bizCustomData with the task.
 */
package com.mivaro.mobile.pscassistant.workbench.order.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.workbench.order.bean.NewOrderDetailBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.OrderItemCheckBean;
import com.mivaro.mobile.pscassistant.workbench.order.model.OrderDetailModel;
import com.mivaro.mobile.pscassistant.workbench.order.view.OrderDetailView;
import com.mivaro.mobile.pscassistant.workbench.repair.bean.CheckListBean;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.bean.CancelOrderResp;

/**
 * 订单详情
 */

public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {
    /**
     * Hot-patch slot read by every PatchProxy.proxy check below; when a patch sets it, those
     * methods can be diverted to the patch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set once in the constructor; each request method delegates to it.
     */
    private OrderDetailModel model;

    public OrderDetailPresenter(SuningActivity activity) {
        model = new OrderDetailModel(this, activity);
    }

    /**
     * The reply is not returned here; it arrives later in onNetResult.
     */
    public void loadOrderDetail(String orderCode, SuningNetTask.LifecycleCallbacks callbacks) {
        if (PatchProxy.proxy(new Object[]{orderCode, callbacks}, this, changeQuickRedirect, false, 28184, new Class[]{String.class, SuningNetTask.LifecycleCallbacks.class}, Void.TYPE).isSupported) {
            return;
        }
        model.loadOrderDetail(orderCode, callbacks);
    }

    /**
     * Arguments go to the model in this order: code, staff, reason, SKU list.
     */
    public void cancelOrder(String orderCode, String executingStaff, String reasonCode, String skuList) {
        if (PatchProxy.proxy(new Object[]{orderCode, executingStaff, reasonCode, skuList}, this, changeQuickRedirect, false, 28185, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        model.cancelOrder(orderCode, executingStaff, reasonCode, skuList);
    }

    public void checkOrderItem(String orderCode, String itemNum) {
        if (PatchProxy.proxy(new Object[]{orderCode, itemNum}, this, changeQuickRedirect, false, 28188, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        model.checkOrderItem(orderCode, itemNum);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 28189, new Class[]{SuningJsonTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base class sees every reply first, and only then does the early return drop replies
        // when the result or the attached view is null.
        super.onNetResult(task, result);
        if (result == null || view == null) {
            return;
        }
        // Each task id maps to one view callback; unknown ids are ignored.
        switch (task.getId()) {
            case 1002:
                // A failed flag or missing data shows the generic error and logs the task.
                if (result == null || !result.isSuccess() || result.getData() == null) {
                    view.showError();
                    StatisticsToolsUtil.bizCustomData(task);
                } else {
                    NewOrderDetailBean resultData = (NewOrderDetailBean) result.getData();
                    view.showOrderDetail(resultData);
                }
                break;
            case 1003:
                if (result == null || !result.isSuccess() || result.getData() == null) {
                    view.showNetError();
                    StatisticsToolsUtil.bizCustomData(task);
                } else {
                    CancelOrderResp resultData = (CancelOrderResp) result.getData();
                    if (GeneralUtils.isNotNull(resultData)) {
                        // Only a code equal to "000000" counts as a successful cancel. For
                        // example, a code of "E1" or a null code goes to showCancelError with the
                        // whole reply, and the task is logged.
                        if ("000000".equals(resultData.getCode())) {
                            view.showCancelSuccess();
                        } else {
                            view.showCancelError(resultData);
                            StatisticsToolsUtil.bizCustomData(task);
                        }
                    } else {
                        // Reached when GeneralUtils.isNotNull rejects the reply; the same object
                        // is still handed to the view.
                        view.showCancelError(resultData);
                        StatisticsToolsUtil.bizCustomData(task);
                    }
                }
                break;
            case 1011:
                if (result == null || !result.isSuccess() || result.getData() == null) {
                    view.showCheckError();
                    StatisticsToolsUtil.bizCustomData(task);
                } else {
                    OrderItemCheckBean resultData = (OrderItemCheckBean) result.getData();
                    view.showOrderItemCheck(resultData);
                }
                break;
            case 1015:
                // Only a success with data takes the first branch. There the data is shown as its
                // string form.
                if (result.isSuccess() && result.getData() != null) {
                    view.showCheckResult(result.getData().toString());
                } else {
                    view.showCheckFail();
                }
                break;
            case 1021:
                // No success or null check here: the data is cast and passed as is, so null data
                // reaches showCheckList as null.
                view.showCheckList((CheckListBean) result.getData());
                break;
            default:
                break;
        }
    }

}
