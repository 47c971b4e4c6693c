package com.mivaro.mobile.pscassistant.goods.list.ui;

import android.widget.ImageView;

import com.mivaro.mobile.pscassistant.goods.list.model.ProductListBean;

/**
 * 平台商品列表的回调
 */
public class GoodsListCallbacks {

    /**
     * 点了某个商品的加购物车，goodsImage 是加购动画的起点
     */
    public interface CallBackForCheck {
        void onAddCartClick(ProductListBean product, ImageView goodsImage);
    }
}
