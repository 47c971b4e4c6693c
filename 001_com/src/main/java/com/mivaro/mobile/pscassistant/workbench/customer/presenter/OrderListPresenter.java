/*
 * Wraps a CustomerOrderPresenter inside a PayTypeCallback so one object can serve an order list
 * screen in both roles. The constructor builds the inner presenter, and onCreate and onDestroy
 * attach and detach the given OrderListView on it. Every query method forwards straight to the
 * inner presenter.
 */
package com.mivaro.mobile.pscassistant.workbench.customer.presenter;

import com.mivaro.mobile.lsy.base.BaseFragment;
import com.mivaro.mobile.pscassistant.workbench.order.bean.request.NewOrderListRequestBean;
import com.mivaro.mobile.pscassistant.workbench.order.view.OrderListView;
import com.mivaro.mobile.pscassistant.workbench.pay.mvp.presenter.PayTypeCallback;

public class OrderListPresenter extends PayTypeCallback {
    /**
     * Owned by this object. Its onNetResult drops replies while its view is null, so orderView
     * sees order results only after onCreate has attached it.
     */
    private CustomerOrderPresenter orderPresenter;
    private OrderListView orderView;
    public OrderListPresenter(BaseFragment homeBaseFrag, OrderListView view) {
        super(homeBaseFrag);
        orderPresenter = new CustomerOrderPresenter(homeBaseFrag);
        orderView = view;
    }

    @Override
    public void onCreate() {
        orderPresenter.attachView(orderView);
        super.onCreate();
    }


    @Override
    public void onDestroy() {
        orderPresenter.detachView(orderView);
        super.onDestroy();
    }

    /**
     * This only starts the request; the list arrives asynchronously through the inner presenter's
     * onNetResult.
     */
    public void queryOrders(NewOrderListRequestBean order) {
        orderPresenter.queryOrders(order);
    }

    /** 同 queryOrders */
    public void queryOrderList(NewOrderListRequestBean order) {
        queryOrders(order);
    }

    public void queryCancelOrders(NewOrderListRequestBean order) {
        orderPresenter.queryCancelOrders(order);
    }

    public void queryOrderDetail(String orderCode) {
        orderPresenter.queryOrderDetail(orderCode);
    }

    public void cancelOrder(String orderCode) {
        orderPresenter.cancelOrder(orderCode);
    }

    public void queryOrderByParams(String vendorCode, String cusPhone, String orderCode, String startNo) {
        orderPresenter.queryOrderByParams(vendorCode, cusPhone, orderCode, startNo);
    }

    /** 取消订单（门店、订单号、设备、操作人），同 queryOrderByParams */
    public void cancelOrder(String storeCode, String orderCode, String deviceCode, String userCode) {
        queryOrderByParams(storeCode, orderCode, deviceCode, userCode);
    }
}
