package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.bean;

/**
 * 购物车1 商品的标签（旧购物车；标签内容不在本页展示）
 */
public class MSTTagData {
}
