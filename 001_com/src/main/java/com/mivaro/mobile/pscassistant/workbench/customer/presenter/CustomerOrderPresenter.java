/*
 * Sends customer order requests through one OrderRequestSender and routes each reply to an
 * OrderListView by the id of the task that produced it. The public query and cancel methods only
 * start requests; nothing is returned to the caller, and every outcome surfaces later through
 * onNetResult. List replies share one handling shape: a successful reply with data is cast and
 * shown, while anything else shows a load failure and is recorded with
 * StatisticsToolsUtil.bizCustomData. Replies from array tasks are left entirely to the base class.
 */
package com.mivaro.mobile.pscassistant.workbench.customer.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonArrayTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.BaseFragment;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter2;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.workbench.customer.sender.OrderRequestSender;
import com.mivaro.mobile.pscassistant.workbench.order.bean.NewOrderDetailBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.OrderListBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.ReturnOrderDetailBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.request.NewOrderListRequestBean;
import com.mivaro.mobile.pscassistant.workbench.order.view.OrderListView;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.bean.CancelOrderResp;

public class CustomerOrderPresenter
        extends BasePresenter2<OrderListView> {
    /**
     * A single sender serves all five request kinds. The ids it gives its tasks must match the
     * cases in onNetResult, because the switch has no default and unmatched replies produce no
     * view call.
     */
    private OrderRequestSender orderModel;
    public CustomerOrderPresenter(BaseFragment homeBaseFrag) {
        super();
        orderModel = new OrderRequestSender(this, homeBaseFrag);
    }

    public void queryOrders(NewOrderListRequestBean order) {
        orderModel.sendOrderList(order);
    }

    public void queryCancelOrders(NewOrderListRequestBean order) {
        orderModel.sendOrderReturns(order);
    }

    public void queryOrderDetail(String orderCode) {
        orderModel.sendOrderDetail(orderCode);
    }

    public void cancelOrder(String orderCode) {
        orderModel.sendReturnChange(orderCode);
    }

    /**
     * All four values are handed on unchanged; the sender decides how they form the search
     * request.
     */
    public void queryOrderByParams(String vendorCode, String cusPhone, String orderCode, String startNo) {
        orderModel.sendOrderSearch(vendorCode, cusPhone, orderCode, startNo);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        super.onNetResult(task, result);
        // Both a missing result and a detached view end handling here, after the base class has
        // already seen the reply.
        if (result == null || view == null) {
            return;
        }
        switch (task.getId()) {
            // Replies with ids 1001, 1201 and 1202 are all cast to OrderListBean and shown through
            // showOrderList. The view therefore cannot tell which of these requests produced a
            // given list.
            case 1001:
                if (result != null && result.isSuccess() && result.getData() != null) {
                    OrderListBean data = (OrderListBean) result.getData();
                    view.showOrderList(data);
                } else {
                    view.showLoadFailed();
                    StatisticsToolsUtil.bizCustomData(task);
                }
                break;
            case 1002:
                if (result != null && result.isSuccess() && result.getData() != null) {
                    NewOrderDetailBean detail = (NewOrderDetailBean) result.getData();
                    view.showOrderDetail(detail);
                } else {
                    view.showLoadFailed();
                    StatisticsToolsUtil.bizCustomData(task);
                }
                break;
            case 1007:
                if (result != null && result.isSuccess() && result.getData() != null) {
                    ReturnOrderDetailBean detail = (ReturnOrderDetailBean) result.getData();
                    view.showReturnOrderDetail(detail);
                }
                break;
            // Cancellation has three outcomes. A code of "000000" calls onCancelOrderSuccess, any
            // other code passes the response to onCancelOrderFailed, and a failed or empty reply
            // calls onCancelOrderError. Both non-success outcomes are also recorded for
            // statistics.
            case 1003:
                if (result != null && result.isSuccess() && result.getData() != null) {
                    CancelOrderResp data = (CancelOrderResp) result.getData();
                    if (GeneralUtils.isNotNull(data)) {
                        // "000000" marks a successful cancellation
                        if ("000000".equals(data.getCode())) {
                            view.onCancelOrderSuccess();
                        } else {
                            view.onCancelOrderFailed(data);
                            StatisticsToolsUtil.bizCustomData(task);
                        }
                    } else {
                        view.onCancelOrderFailed(data);
                        StatisticsToolsUtil.bizCustomData(task);
                    }
                } else {
                    view.onCancelOrderError();
                    StatisticsToolsUtil.bizCustomData(task);
                }
                break;
            case 1201:
                if (result != null && result.isSuccess() && result.getData() != null) {
                    OrderListBean data = (OrderListBean) result.getData();
                    view.showOrderList(data);
                } else {
                    view.showLoadFailed();
                    StatisticsToolsUtil.bizCustomData(task);
                }
                break;
            case 1202:
                if (result != null && result.isSuccess() && result.getData() != null) {
                    OrderListBean data = (OrderListBean) result.getData();
                    view.showOrderList(data);
                } else {
                    view.showLoadFailed();
                    StatisticsToolsUtil.bizCustomData(task);
                }
                break;
        }
    }

    /**
     * Array-based replies get no handling beyond what the base class does.
     */
    @Override
    public void onNetResult(SuningJsonArrayTask task, SuningNetResult result) {
        super.onNetResult(task, result);
    }
}
