package com.mivaro.mobile.pscassistant.goods.list.callback;

/**
 * 商品列表页顶部的动作：1 返回，2 搜索，3 扫码，4 购物车，5 刷新，6 新增客户
 */
public interface GoodsListCallback {
    void onAction(int actionType);
}
