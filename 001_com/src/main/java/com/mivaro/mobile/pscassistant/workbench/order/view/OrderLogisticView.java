package com.mivaro.mobile.pscassistant.workbench.order.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.order.bean.OrderLogisticBean;

/**
 * 订单物流。OrderLogisticPresenter 的结果交给页面的对应方法。
 */
public interface OrderLogisticView extends BaseView {

    void showLogistics(OrderLogisticBean logisticBean);

    void showEmpty();

    void hideLoading();

    default void showLogistic(OrderLogisticBean logisticBean) {
        showLogistics(logisticBean);
    }

    default void showError() {
        showEmpty();
    }
}
