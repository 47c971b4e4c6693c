/*
 * Builds and sends the order detail network task for a given order code through the dispatcher
 * passed in, which the constructor also attaches to the activity.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart4.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.workbench.order.request.NewOrderDetailRequest;

/**
 * 订单详情接口
 *
 */
public class OrderDetailRequest {

    public static ChangeQuickRedirect changeQuickRedirect;
    private RequestDispatcher presenter;

    public OrderDetailRequest(RequestDispatcher presenter, SuningActivity activity) {
        this.presenter = presenter;
        this.presenter.attachActivity(activity);
    }

    public void requestOrderDetail(String orderCode) {
        if (PatchProxy.proxy(new Object[]{orderCode}, this, changeQuickRedirect, false, 24858, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        NewOrderDetailRequest request = new NewOrderDetailRequest(orderCode);
        // The id 1002 lets the dispatcher's onNetResult pick out this task's reply;
        // OrderDetailPresenter switches on it.
        request.setId(1002);
        presenter.executeTask(request);
    }
}
