package com.mivaro.mobile.pscassistant.workbench.order.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.order.bean.NewOrderDetailBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.OrderItemCheckBean;
import com.mivaro.mobile.pscassistant.workbench.repair.bean.CheckListBean;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.bean.CancelOrderResp;

/**
 * 订单详情。OrderDetailPresenter 的结果（详情 1002、取消 1003、订单行校验 1011、校验 1015、售后校验 1021）
 * 交给页面的对应方法。
 */
public interface OrderDetailView extends BaseView {

    void showRefreshView();

    void onLoadError();

    void onOrderDetailLoaded(NewOrderDetailBean detail);

    void onCancelOrderSuccess();

    void onCancelOrderFailed(CancelOrderResp obj);

    void onNetworkFailed();

    void onOrderItemChecked(OrderItemCheckBean obj);

    void onOrderItemCheckFailed();

    void showToast(String msg);

    void onCheckListFailed();

    void onCheckListResult(CheckListBean checkList);

    default void showError() {
        onLoadError();
    }

    default void showOrderDetail(NewOrderDetailBean detail) {
        onOrderDetailLoaded(detail);
    }

    default void showNetError() {
        onNetworkFailed();
    }

    default void showCancelSuccess() {
        onCancelOrderSuccess();
    }

    default void showCancelError(CancelOrderResp resp) {
        onCancelOrderFailed(resp);
    }

    default void showCheckError() {
        onOrderItemCheckFailed();
    }

    default void showOrderItemCheck(OrderItemCheckBean bean) {
        onOrderItemChecked(bean);
    }

    default void showCheckResult(String msg) {
        showToast(msg);
    }

    default void showCheckFail() {
        onCheckListFailed();
    }

    default void showCheckList(CheckListBean checkList) {
        onCheckListResult(checkList);
    }
}
