package com.mivaro.mobile.pscassistant.workbench.order.model;

import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.pscassistant.workbench.order.request.PurchaseHistoryRequest;

/**
 * 订单行的延保购买记录，结果以 id 10000 回到 PurchaseHistoryPresenter。
 */
public class PurchaseHistoryModel {
    private static final String TAG = "PurchaseHistoryModel";
    private final RequestDispatcher dispatcher;

    public PurchaseHistoryModel(RequestDispatcher dispatcher, SuningLsyBaseActivity activity) {
        this.dispatcher = dispatcher;
        dispatcher.attachActivity(activity);
    }

    public void queryPurchaseHistory(String orderItemCode) {
        PurchaseHistoryRequest request = new PurchaseHistoryRequest(orderItemCode);
        request.setId(10000);
        dispatcher.executeTask(request);
    }
}
