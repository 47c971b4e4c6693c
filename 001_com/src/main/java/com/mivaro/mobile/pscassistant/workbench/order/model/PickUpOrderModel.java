package com.mivaro.mobile.pscassistant.workbench.order.model;

import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.pscassistant.workbench.order.request.ConfirmOutWarehouseRequest;
import com.mivaro.mobile.pscassistant.workbench.order.request.SaleOutByScanRequest;

/**
 * 提货：1016 查订单的待出库商品，1017 确认一件出库。结果回到 PickUpOrderPresenter。
 */
public class PickUpOrderModel {
    private static final String TAG = "PickUpOrderModel";
    private final RequestDispatcher dispatcher;

    public PickUpOrderModel(RequestDispatcher dispatcher, SuningLsyBaseActivity activity) {
        this.dispatcher = dispatcher;
        dispatcher.attachActivity(activity);
    }

    public void queryPickUpOrders(String orderCode) {
        SaleOutByScanRequest request = new SaleOutByScanRequest(orderCode);
        request.setId(1016);
        dispatcher.executeTask(request);
    }

    public void confirmPickUp(String outItemId) {
        ConfirmOutWarehouseRequest request = new ConfirmOutWarehouseRequest(outItemId);
        request.setId(1017);
        dispatcher.executeTask(request);
    }
}
