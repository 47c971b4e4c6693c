/*
 * Callbacks for an after-sale list screen: an order page, a list bean, a plain message string and
 * an empty-state signal, all four abstract with no default bodies.
 */
package com.mivaro.mobile.pscassistant.workbench.afterservice.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.AfterSaleOrderPageVO;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.AfterServiceListBean;

public interface AfterServiceListView extends BaseView {
    void showOrderPage(AfterSaleOrderPageVO pageVO);

    void showAfterServiceList(AfterServiceListBean listBean);

    void showMessage(String resultMsg);

    void showEmptyState();
}
