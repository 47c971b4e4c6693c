/*
 * Sends the order screens' requests through one request dispatcher whose callback is set in the
 * constructor: order list, return-order list, order detail, return detail and a cancel-sale task.
 * Each method wraps its arguments in one request object, tags it with an id and hands it to the
 * dispatcher. The five ids used here (1001, 1202, 1002, 1007, 1003) all differ from one another.
 */
package com.mivaro.mobile.pscassistant.workbench.customer.sender;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.lsy.base.RequestCallback;
import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.customer.request.OrderListRequest;
import com.mivaro.mobile.pscassistant.workbench.order.bean.request.NewOrderListRequestBean;
import com.mivaro.mobile.pscassistant.workbench.order.request.CancelSaleOrderTask;
import com.mivaro.mobile.pscassistant.workbench.order.request.NewOrderDetailRequest;
import com.mivaro.mobile.pscassistant.workbench.order.request.ReturnOrderListRequest;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.request.ReturnOrderDetailRequest;

import java.util.ArrayList;
import java.util.List;

public class OrderRequestSender {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RequestDispatcher presenter;

    /**
     * Setting the callback here, before any send, means a null dispatcher throws now instead of at
     * the first request.
     */
    public OrderRequestSender(RequestDispatcher presenter2, RequestCallback callback) {
        this.presenter = presenter2;
        this.presenter.setCallback(callback);
    }

    public void sendOrderList(NewOrderListRequestBean requestBean) {
        if (!PatchProxy.proxy(new Object[]{requestBean}, this, changeQuickRedirect, false, 26752, new Class[]{NewOrderListRequestBean.class}, Void.TYPE).isSupported) {
            OrderListRequest orderListRequest = new OrderListRequest(requestBean);
            orderListRequest.setId(1001);
            this.presenter.sendRequest(orderListRequest);
        }
    }

    /**
     * Takes the same request bean type as sendOrderList but builds ReturnOrderListRequest with id
     * 1202.
     */
    public void sendOrderReturns(NewOrderListRequestBean params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 26753, new Class[]{NewOrderListRequestBean.class}, Void.TYPE).isSupported) {
            ReturnOrderListRequest beblack = new ReturnOrderListRequest(params);
            beblack.setId(1202);
            this.presenter.sendRequest(beblack);
        }
    }

    /**
     * The order code string goes straight to NewOrderDetailRequest's constructor, and the request
     * is tagged 1002.
     */
    public void sendOrderDetail(String orderCode) {
        if (!PatchProxy.proxy(new Object[]{orderCode}, this, changeQuickRedirect, false, 26756, new Class[]{String.class}, Void.TYPE).isSupported) {
            NewOrderDetailRequest request = new NewOrderDetailRequest(orderCode);
            request.setId(1002);
            this.presenter.sendRequest(request);
        }
    }

    public void sendReturnChange(String order) {
        if (!PatchProxy.proxy(new Object[]{order}, this, changeQuickRedirect, false, 26757, new Class[]{String.class}, Void.TYPE).isSupported) {
            // Unlike the other methods, this one assembles the body itself as two name/value
            // pairs, orderCode and storeCode.
            ReturnOrderDetailRequest requset = new ReturnOrderDetailRequest();
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("orderCode", order));
            // The store code is read from LoginSession on each call rather than held by the
            // sender, so a changed value is picked up by the next send.
            params.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
            requset.setRequestBody(params);
            requset.setId(1007);
            this.presenter.sendRequest(requset);
        }
    }

    /**
     * The four strings reach CancelSaleOrderTask's constructor in this order; because all four are
     * String, swapped arguments at a call site would still compile.
     */
    public void sendOrderSearch(String storeCode, String allcode, String event, String type) {
        if (!PatchProxy.proxy(new Object[]{storeCode, allcode, event, type}, this, changeQuickRedirect, false, 26758, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            CancelSaleOrderTask request = new CancelSaleOrderTask(storeCode, allcode, event, type);
            request.setId(1003);
            this.presenter.sendRequest(request);
        }
    }
}
