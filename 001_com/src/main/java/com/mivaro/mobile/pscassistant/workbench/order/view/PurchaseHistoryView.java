package com.mivaro.mobile.pscassistant.workbench.order.view;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.order.bean.PurchaseHistoryBean;

/**
 * 延保购买记录。PurchaseHistoryPresenter 的结果交给页面的对应方法。
 */
public interface PurchaseHistoryView extends BaseView {

    void onLoadFailed();

    void onEmptyData();

    void onPurchaseHistoryLoaded(PurchaseHistoryBean purchaseHistoryBean);

    void onRequestFailed(BaseRespBean baseRespBean);

    default void showPurchaseHistory(PurchaseHistoryBean bean) {
        onPurchaseHistoryLoaded(bean);
    }

    default void onPurchaseHistoryEmpty() {
        onEmptyData();
    }

    default void onQueryPurchaseHistoryFail(BaseRespBean bean) {
        onRequestFailed(bean);
    }

    default void onQueryPurchaseHistoryError() {
        onLoadFailed();
    }
}
