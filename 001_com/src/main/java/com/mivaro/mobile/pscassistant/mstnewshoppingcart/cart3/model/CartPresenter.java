package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart3.model;

import android.app.Activity;

import com.mivaro.mobile.lsy.base.net.RequestDispatcher;

/**
 * 支付方式页的购物车请求：请求交给所属的 presenter 执行，结果回到它那里。
 */
public class CartPresenter {
    private final RequestDispatcher dispatcher;
    private final Activity activity;

    public CartPresenter(RequestDispatcher dispatcher, Activity activity) {
        this.dispatcher = dispatcher;
        this.activity = activity;
    }
}
