package com.mivaro.mobile.pscassistant.workbench.order.view;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.order.bean.PickUpOrderListBean;

/**
 * 订单提货。PickUpOrderPresenter 的结果（提货列表、确认提货）交给页面的对应方法。
 */
public interface PickUpOrderView extends BaseView {

    void showLoading();

    void hideLoading();

    void onOrderListLoaded(PickUpOrderListBean pickUpOrderListBean);

    void onPickUpSuccess(BaseRespBean addPickUpNumberBean);

    void showToast(String msg);

    void onRequestError(String tipMsg);

    default void showPickUpOrders(PickUpOrderListBean bean) {
        onOrderListLoaded(bean);
    }

    default void showErrorMessage(String msg) {
        onRequestError(msg);
    }

    default void showConfirmResult(BaseRespBean bean) {
        onPickUpSuccess(bean);
    }

    default void showConfirmError(String msg) {
        showToast(msg);
    }
}
