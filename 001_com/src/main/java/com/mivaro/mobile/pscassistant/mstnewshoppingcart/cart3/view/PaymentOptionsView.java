package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart3.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;

/**
 * Adds only the loading hooks to BaseView. It exists so presenters can be typed to the payment
 * options screen.
 */
public interface PaymentOptionsView extends BaseView {

    default void showLoading() {
    }

    default void hideLoading() {
    }
}
