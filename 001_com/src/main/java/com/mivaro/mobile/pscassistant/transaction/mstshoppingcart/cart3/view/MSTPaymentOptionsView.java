package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart3.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;

/**
 * 支付方式（旧购物车）
 */
public interface MSTPaymentOptionsView extends BaseView {
    void showLoading();

    void hideLoading();
}
