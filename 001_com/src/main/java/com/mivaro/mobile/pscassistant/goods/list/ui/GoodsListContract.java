package com.mivaro.mobile.pscassistant.goods.list.ui;

import android.widget.ImageView;

import com.mivaro.mobile.pscassistant.goods.list.model.StoreCommdtyModel;

/**
 * 门店商品列表的回调
 */
public class GoodsListContract {

    /**
     * 点了某个门店商品的加购物车，goodsImage 是加购动画的起点
     */
    public interface OnItemCheckListener {
        void onItemCheck(StoreCommdtyModel.ResultDataBean.DataListBean goods, ImageView goodsImage);
    }
}
