package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean;

/**
 * 门店地址（列表元素；页面不读其字段）
 */
public class MSTShopAddress {
}
