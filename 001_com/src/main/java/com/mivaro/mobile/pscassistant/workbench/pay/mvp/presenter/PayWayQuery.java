package com.mivaro.mobile.pscassistant.workbench.pay.mvp.presenter;

import java.util.List;

/**
 * 门店可用收款方式的查询结果（收款方式编码的列表）
 */
public interface PayWayQuery {

    void queryPayWays(String storeCode);

    interface Callback {
        void onPayWaysLoaded(List<String> payWayList);

        void onNoPayWays();
    }
}
