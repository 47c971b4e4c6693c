package com.mivaro.mobile.lsy.base.db;

/**
 * 受权限控制的功能，名称即功能编码。
 */
public enum EmFunctionType {
    /** 商品详情 */
    f_shop_goods_detail,
    /** 加入购物车 */
    f_shop_add_shopcar
}
