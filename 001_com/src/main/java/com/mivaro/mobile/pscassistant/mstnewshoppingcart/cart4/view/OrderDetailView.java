/*
 * Callbacks a screen implements to receive a loaded order detail, or an empty-load notice, from
 * OrderDetailPresenter.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart4.view;

import com.mivaro.mobile.pscassistant.workbench.order.bean.NewOrderDetailBean;

/**
 * 订单详情接口
 *
 */
public interface OrderDetailView extends com.mivaro.mobile.lsy.base.mvp.view.BaseView {
    void showOrderDetail(NewOrderDetailBean orderDetailBean);

    void onLoadEmpty();

    void onLoadFinished();
}
