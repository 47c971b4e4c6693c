package com.mivaro.mobile.pscassistant.workbench.order.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.order.bean.NewOrderDetailBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.OrderListBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.ReturnOrderDetailBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.SNOrderListBean;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.bean.CancelOrderResp;

/**
 * 订单列表（销售单、退货单、商城订单、顾客订单）。
 * <p>
 * 四个列表页各用自己的回调名（OrderListFragment2、ReturnOrderListFragment、CustomerOrderFragment、
 * OrderListFragment），每个页面只覆盖自己那一组，其余保持空实现。Presenter 以 show* 等名字回调时，
 * 下面的默认方法把结果交给同一含义的各个页面方法，页面没有覆盖的那几个什么也不做。
 */
public interface OrderListView extends BaseView {

    // ---- OrderListFragment2（销售单） ----

    default void onOrderListSuccess(OrderListBean orderList) {
    }

    default void onOrderListEmpty() {
    }

    default void onReturnOrderDetailSuccess(ReturnOrderDetailBean returnOrderDetail) {
    }

    default void onOrderDetailFail() {
    }

    default void onOrderDetailSuccess(NewOrderDetailBean newOrderDetail) {
    }

    /** 取消成功：交给退货单页、顾客订单页的取消成功方法 */
    default void onCancelOrderSuccess() {
        onCancelSucceeded();
        onCancelSuccess();
    }

    default void onCancelOrderNetError() {
    }

    default void onCancelOrderFail(CancelOrderResp response) {
    }

    // ---- ReturnOrderListFragment（退货单） ----

    default void onOrdersLoaded(OrderListBean orders) {
    }

    default void onListEmpty() {
    }

    default void onRefreshEmpty() {
    }

    default void onNewOrderDetail(NewOrderDetailBean detail) {
    }

    default void onOrderDetailLoaded(ReturnOrderDetailBean detail) {
    }

    default void onCancelSucceeded() {
    }

    default void onCancelFailed(CancelOrderResp message) {
    }

    default void onNetError() {
    }

    // ---- CustomerOrderFragment（顾客订单） ----

    default void onOrderListLoaded(OrderListBean orderListBean) {
    }

    default void onLoadingStarted() {
    }

    default void showLoadError() {
    }

    default void onOrderDetailLoaded(NewOrderDetailBean result) {
    }

    default void onCancelSuccess() {
    }

    default void onCancelResult(CancelOrderResp result) {
    }

    default void onReturnDetailLoaded(ReturnOrderDetailBean result) {
    }

    default void onRequestFailed() {
    }

    // ---- customer.orderlist.ReturnOrderListFragment（顾客的退货单） ----

    default void onLoadFailed() {
    }

    default void onNoMoreData() {
    }

    default void onNewOrderDetailLoaded(NewOrderDetailBean detail) {
    }

    // ---- OrderListFragment（商城订单） ----

    default void onLoadComplete() {
    }

    default void onOrderListSuccess(SNOrderListBean bean) {
    }

    default void onOrderListFail() {
    }

    // ---- presenter 回调 ----

    /** 列表数据返回 */
    default void showOrderList(OrderListBean orderList) {
        onOrderListSuccess(orderList);
        onOrdersLoaded(orderList);
        onOrderListLoaded(orderList);
    }

    /** 商城订单列表返回 */
    default void showOrderList(SNOrderListBean orderList) {
        onOrderListSuccess(orderList);
    }

    /** 列表加载失败（商城订单页的 onOrderListFail 也只转给它的 onLoadFailed，这里只调一次 onLoadFailed） */
    default void showError() {
        onOrderListEmpty();
        onListEmpty();
        showLoadError();
        onLoadFailed();
    }

    default void showLoadFailed() {
        showError();
    }

    /** 订单详情返回（去支付） */
    default void showOrderDetail(NewOrderDetailBean detail) {
        onOrderDetailSuccess(detail);
        onNewOrderDetail(detail);
        onOrderDetailLoaded(detail);
        onNewOrderDetailLoaded(detail);
    }

    /** 退货单详情返回（去退款） */
    default void showReturnDetail(ReturnOrderDetailBean detail) {
        onReturnOrderDetailSuccess(detail);
        onOrderDetailLoaded(detail);
        onReturnDetailLoaded(detail);
    }

    default void showReturnOrderDetail(ReturnOrderDetailBean detail) {
        showReturnDetail(detail);
    }

    /** 取消成功 */
    default void showCancelSuccess() {
        onCancelOrderSuccess();
    }

    /** 取消失败（带服务端返回） */
    default void showCancelError(CancelOrderResp resp) {
        onCancelOrderFail(resp);
        onCancelFailed(resp);
        onCancelResult(resp);
    }

    default void onCancelOrderFailed(CancelOrderResp resp) {
        showCancelError(resp);
    }

    /** 取消请求网络失败 */
    default void showNetError() {
        onCancelOrderNetError();
        onNetError();
        onRequestFailed();
    }

    default void onCancelOrderError() {
        showNetError();
    }
}
