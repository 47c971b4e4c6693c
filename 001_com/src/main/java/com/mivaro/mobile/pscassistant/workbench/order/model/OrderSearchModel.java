package com.mivaro.mobile.pscassistant.workbench.order.model;

import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.pscassistant.workbench.order.request.OrderSearchRequest;

/**
 * 订单搜索页的查询条件（店员、订单状态、渠道），结果以 id 1022 回到 OrderSearchPresenter。
 */
public class OrderSearchModel {
    private static final String TAG = "OrderSearchModel";
    private final RequestDispatcher dispatcher;

    public OrderSearchModel(RequestDispatcher dispatcher, SuningLsyBaseActivity activity) {
        this.dispatcher = dispatcher;
        dispatcher.attachActivity(activity);
    }

    public void loadSearchPage() {
        OrderSearchRequest request = new OrderSearchRequest();
        request.setId(1022);
        dispatcher.executeTask(request);
    }
}
