package com.mivaro.mobile.pscassistant.workbench.order.model;

import com.mivaro.mobile.lsy.base.IBaseView;
import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.order.bean.request.NewOrderListRequestBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.request.OrderListRequestBean;
import com.mivaro.mobile.pscassistant.workbench.order.request.AbnormalOrderListTask;
import com.mivaro.mobile.pscassistant.workbench.order.request.CancelReturnOrderTask;
import com.mivaro.mobile.pscassistant.workbench.order.request.CancelSaleOrderTask;
import com.mivaro.mobile.pscassistant.workbench.order.request.NewOrderDetailRequest;
import com.mivaro.mobile.pscassistant.workbench.order.request.OrderListRequest;
import com.mivaro.mobile.pscassistant.workbench.order.request.PosCpsOrderListTask;
import com.mivaro.mobile.pscassistant.workbench.order.request.ReturnOrderListRequest;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.request.ReturnOrderDetailRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表的请求，结果按 id 回到 OrderListPresenter：1001 销售单列表，1201 异常单列表，1202 退货单列表，
 * 1002 订单详情，1007 退货单详情，1003 取消销售单，1030 取消退货单，1301 商城订单列表。
 */
public class OrderListModel {
    private static final String TAG = "OrderListModel";
    private final RequestDispatcher dispatcher;

    public OrderListModel(RequestDispatcher dispatcher, IBaseView view) {
        this.dispatcher = dispatcher;
        dispatcher.setCallback(view);
    }

    public void queryOrders(NewOrderListRequestBean requestParams) {
        execute(new OrderListRequest(requestParams), 1001);
    }

    public void exportOrders(NewOrderListRequestBean requestParams) {
        execute(new AbnormalOrderListTask(requestParams), 1201);
    }

    public void refreshOrders(NewOrderListRequestBean requestParams) {
        execute(new ReturnOrderListRequest(requestParams), 1202);
    }

    public void queryOrderList(OrderListRequestBean requestParams) {
        PosCpsOrderListTask task = new PosCpsOrderListTask();
        task.setRequest(requestParams);
        execute(task, 1301);
    }

    public void confirmOrder(String orderCode) {
        execute(new NewOrderDetailRequest(orderCode), 1002);
    }

    public void rejectOrder(String orderCode) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("orderCode", orderCode));
        params.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        ReturnOrderDetailRequest request = new ReturnOrderDetailRequest();
        request.setRequestBody(params);
        execute(request, 1007);
    }

    public void submitOrderAction(String orderCode, String reasonCode, String executingStaff, String skuList) {
        execute(new CancelSaleOrderTask(LoginSession.getStoreCode(), orderCode, reasonCode, executingStaff), 1003);
    }

    public void submitReturnAction(String orderCode, String reasonCode, String executingStaff, String skuList) {
        execute(new CancelReturnOrderTask(LoginSession.getStoreCode(), orderCode, reasonCode, executingStaff), 1030);
    }

    private void execute(SuningNetTask<?> task, int id) {
        task.setId(id);
        dispatcher.executeTask(task);
    }
}
