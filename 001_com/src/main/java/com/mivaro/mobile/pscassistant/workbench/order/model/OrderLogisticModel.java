package com.mivaro.mobile.pscassistant.workbench.order.model;

import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.pscassistant.workbench.order.request.OrderLogisticRequest;

/**
 * 订单行物流，结果以 id 3 回到 OrderLogisticPresenter。
 */
public class OrderLogisticModel {
    private static final String TAG = "OrderLogisticModel";
    private final RequestDispatcher dispatcher;

    public OrderLogisticModel(RequestDispatcher dispatcher, SuningLsyBaseActivity activity) {
        this.dispatcher = dispatcher;
        dispatcher.attachActivity(activity);
    }

    public void queryLogistic(String b2bOrderItemNo) {
        OrderLogisticRequest request = new OrderLogisticRequest(b2bOrderItemNo);
        request.setId(3);
        dispatcher.executeTask(request);
    }
}
