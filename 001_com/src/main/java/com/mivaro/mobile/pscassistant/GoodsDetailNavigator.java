package com.mivaro.mobile.pscassistant;

import android.content.Context;

import com.mivaro.mobile.pscassistant.ebuydetail.bean.CpsGoodsDetailParam;

/**
 * 商品列表到商品详情的跳转
 */
public class GoodsDetailNavigator {
    private final IntentNavigator navigator;

    public GoodsDetailNavigator(Context context) {
        navigator = new IntentNavigator(context);
    }

    public void navigateTo(CpsGoodsDetailParam param) {
        navigator.openCpsGoodsDetail(param);
    }

    public void navigateToGoodsDetail(String funcKey, String goodsCode, String shopCode, String keyword) {
        navigator.openProductDetail(funcKey, goodsCode, shopCode, keyword);
    }

    public void openGoodsDetail(String funcKey, String goodsCode, String shopCode, String keyword) {
        navigator.openProductDetail(funcKey, goodsCode, shopCode, keyword);
    }
}
