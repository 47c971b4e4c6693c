/*
 * Serves the order list screens. The query, export, refresh, confirm, reject and submit methods
 * forward to OrderListModel, and onNetResult turns replies into OrderListView calls by task id.
 * Unlike the other presenters in this package it extends BasePresenter2 and is built from an
 * IBaseView rather than an activity, and it hands that view to the model. Every method except the
 * constructor first offers the call to PatchProxy and skips its body when a patch takes it. Most
 * ids share one shape: a failed flag or missing data shows the error view and logs the task,
 * otherwise the typed data goes to the view.
 */
package com.mivaro.mobile.pscassistant.workbench.order.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonArrayTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.IBaseView;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter2;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.workbench.order.bean.NewOrderDetailBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.OrderListBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.ReturnOrderDetailBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.SNOrderListBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.request.NewOrderListRequestBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.request.OrderListRequestBean;
import com.mivaro.mobile.pscassistant.workbench.order.model.OrderListModel;
import com.mivaro.mobile.pscassistant.workbench.order.view.OrderListView;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.bean.CancelOrderResp;

/**
 * 订单列表
 */

public class OrderListPresenter extends BasePresenter2<OrderListView> {
    /**
     * Hot-patch slot consulted by each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created once in the constructor; every request method delegates to it.
     */
    private OrderListModel model;

    public OrderListPresenter(IBaseView iBaseView) {
        model = new OrderListModel(this, iBaseView);
    }

    /**
     * Takes NewOrderListRequestBean, the same type as exportOrders and refreshOrders.
     * queryOrderList below takes OrderListRequestBean instead, and each calls its own model
     * method.
     */
    public void queryOrders(NewOrderListRequestBean requestParams) {
        if (PatchProxy.proxy(new Object[]{requestParams}, this, changeQuickRedirect, false, 28190, new Class[]{NewOrderListRequestBean.class}, Void.TYPE).isSupported) {
            return;
        }
        model.queryOrders(requestParams);
    }

    /**
     * 商城订单列表（OrderListFragment），结果以 1301 回来
     */
    public void queryOrderList(OrderListRequestBean requestParams) {
        if (PatchProxy.proxy(new Object[]{requestParams}, this, changeQuickRedirect, false, 907002, new Class[]{OrderListRequestBean.class}, Void.TYPE).isSupported) {
            return;
        }
        model.queryOrderList(requestParams);
    }

    /**
     * Uses the same request bean type as queryOrders, so one filter object can be passed to
     * listing, refreshing and exporting.
     */
    public void exportOrders(NewOrderListRequestBean requestParams) {
        if (PatchProxy.proxy(new Object[]{requestParams}, this, changeQuickRedirect, false, 28191, new Class[]{NewOrderListRequestBean.class}, Void.TYPE).isSupported) {
            return;
        }
        model.exportOrders(requestParams);
    }

    public void refreshOrders(NewOrderListRequestBean requestParams) {
        if (PatchProxy.proxy(new Object[]{requestParams}, this, changeQuickRedirect, false, 28192, new Class[]{NewOrderListRequestBean.class}, Void.TYPE).isSupported) {
            return;
        }
        model.refreshOrders(requestParams);
    }

    /**
     * Only the order code is sent; the outcome comes back through onNetResult.
     */
    public void confirmOrder(String orderCode) {
        if (PatchProxy.proxy(new Object[]{orderCode}, this, changeQuickRedirect, false, 28193, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        model.confirmOrder(orderCode);
    }

    public void rejectOrder(String orderCode) {
        if (PatchProxy.proxy(new Object[]{orderCode}, this, changeQuickRedirect, false, 28194, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        model.rejectOrder(orderCode);
    }

    /**
     * Reason comes before staff here, unlike OrderDetailPresenter.cancelOrder, and the model
     * receives them in this same order.
     */
    public void submitOrderAction(String orderCode, String reasonCode, String executingStaff, String skuList) {
        if (PatchProxy.proxy(new Object[]{orderCode, reasonCode, executingStaff, skuList}, this, changeQuickRedirect, false, 28195, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        model.submitOrderAction(orderCode, reasonCode, executingStaff, skuList);
    }

    /**
     * Same argument order as submitOrderAction: code, reason, staff, SKU list.
     */
    public void submitReturnAction(String orderCode, String reasonCode, String executingStaff, String skuList) {
        if (PatchProxy.proxy(new Object[]{orderCode, reasonCode, executingStaff, skuList}, this, changeQuickRedirect, false, 28196, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        model.submitReturnAction(orderCode, reasonCode, executingStaff, skuList);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 28197, new Class[]{SuningJsonTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base class handles every reply before the null checks. After the early return, the
        // result and the view are both non-null for the switch.
        super.onNetResult(task, result);
        if (result == null || view == null) {
            return;
        }
        switch (task.getId()) {
            case 1001:
                //订单列表
                if (result == null || !result.isSuccess() || result.getData() == null) {
                    view.showError();
                    StatisticsToolsUtil.bizCustomData(task);
                } else {
                    OrderListBean resultData = (OrderListBean) result.getData();
                    view.showOrderList(resultData);
                }
                break;
            case 1002:
                //订单详情
                if (result == null || !result.isSuccess() || result.getData() == null) {
                    view.showError();
                    StatisticsToolsUtil.bizCustomData(task);
                } else {
                    NewOrderDetailBean resultData = (NewOrderDetailBean) result.getData();
                    view.showOrderDetail(resultData);
                }
                break;
            // Both ids share one handler. Only the code "000000" shows showCancelSuccess; any
            // other code, including null, shows showCancelError with the reply and logs the task.
            case 1003:
            case 1030:
                if (result == null || !result.isSuccess() || result.getData() == null) {
                    view.showNetError();
                    StatisticsToolsUtil.bizCustomData(task);
                } else {
                    CancelOrderResp resultData = (CancelOrderResp) result.getData();
                    if (GeneralUtils.isNotNull(resultData)) {
                        if ("000000".equals(resultData.getCode())) {
                            view.showCancelSuccess();
                        } else {
                            view.showCancelError(resultData);
                            StatisticsToolsUtil.bizCustomData(task);
                        }
                    } else {
                        view.showCancelError(resultData);
                        StatisticsToolsUtil.bizCustomData(task);
                    }
                }
                break;
            case 1007:
                // Only a full success reaches the view. Any failure gets no view callback and no
                // logging.
                if (result != null && result.isSuccess() && result.getData() != null) {
                    ReturnOrderDetailBean orderDetailResult = (ReturnOrderDetailBean) result.getData();
                    view.showReturnDetail(orderDetailResult);
                }
                break;
            // Handled the same way as 1001 and 1202: each feeds showOrderList with an
            // OrderListBean.
            case 1201:
                if (result == null || !result.isSuccess() || result.getData() == null) {
                    view.showError();
                    StatisticsToolsUtil.bizCustomData(task);
                } else {
                    OrderListBean resultData = (OrderListBean) result.getData();
                    view.showOrderList(resultData);
                }
                break;
            case 1202:
                if (result == null || !result.isSuccess() || result.getData() == null) {
                    view.showError();
                    StatisticsToolsUtil.bizCustomData(task);
                } else {
                    OrderListBean resultData = (OrderListBean) result.getData();
                    view.showOrderList(resultData);
                }
                break;
            case 1301:
                // The result is already known non-null from the early return, so only the flag and
                // the data are tested.
                if (!result.isSuccess() || result.getData() == null) {
                    view.showError();
                    StatisticsToolsUtil.bizCustomData(task);
                } else {
                    // The data here is an SNOrderListBean, not the OrderListBean used by 1001,
                    // 1201 and 1202, so showOrderList must accept this type as well.
                    view.showOrderList((SNOrderListBean) result.getData());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onNetResult(SuningJsonArrayTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 28198, new Class[]{SuningJsonArrayTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        // Array-task replies get no handling beyond the base class.
        super.onNetResult(task, result);
    }

}
