package com.mivaro.mobile.pscassistant.workbench.order.model;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.task.CartTask;
import com.mivaro.mobile.pscassistant.workbench.order.bean.OrderItemCheckBean;
import com.mivaro.mobile.pscassistant.workbench.order.request.CancelSaleOrderTask;
import com.mivaro.mobile.pscassistant.workbench.order.request.NewOrderDetailRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情的请求，结果按 id 回到 OrderDetailPresenter：1002 详情，1003 取消订单，1011 订单行能否改约。
 */
public class OrderDetailModel {
    private static final String TAG = "OrderDetailModel";
    private final RequestDispatcher dispatcher;

    public OrderDetailModel(RequestDispatcher dispatcher, SuningLsyBaseActivity activity) {
        this.dispatcher = dispatcher;
        dispatcher.attachActivity(activity);
    }

    public void loadOrderDetail(String orderCode, SuningNetTask.LifecycleCallbacks callbacks) {
        NewOrderDetailRequest request = new NewOrderDetailRequest(orderCode);
        request.setLifecycleCallbacks(callbacks);
        execute(request, 1002);
    }

    public void cancelOrder(String orderCode, String executingStaff, String reasonCode, String skuList) {
        execute(new CancelSaleOrderTask(LoginSession.getStoreCode(), orderCode, reasonCode, executingStaff), 1003);
    }

    public void checkOrderItem(String orderCode, String itemNum) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        params.add(new BasicNameValuePair("orderCode", orderCode));
        params.add(new BasicNameValuePair("omsOrderItemNo", itemNum));
        execute(new CartTask<>("order/sale/checkOrderItem.tk", params, OrderItemCheckBean.class), 1011);
    }

    private void execute(SuningNetTask<?> task, int id) {
        task.setId(id);
        dispatcher.executeTask(task);
    }
}
