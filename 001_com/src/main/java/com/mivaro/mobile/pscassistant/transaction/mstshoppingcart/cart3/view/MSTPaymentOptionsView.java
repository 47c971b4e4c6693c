package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart3.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;

import java.util.List;

/**
 * 支付方式（旧购物车）
 */
public interface MSTPaymentOptionsView extends BaseView {
    void onPayWaysLoaded(List<String> payWayList);

    void onNoPayWays();

    void showLoading();

    void hideLoading();
}
