package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart4.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.order.bean.NewOrderDetailBean;

/**
 * 支付成功（旧购物车）
 */
public interface MSTPaySuccessView extends BaseView {
    void showLoading();

    void hideLoading();

    void showOrderDetail(NewOrderDetailBean orderDetailBean);
}
