/*
 * Event that carries the cart's product count as a string, set when it is built and replaceable
 * later. It only holds data and adds no behaviour.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.event;

import com.mivaro.service.ebuy.service.base.SuningEvent;

/**
 * Description: 购物车商品数量
 */

public class ShopcartEvent extends SuningEvent {

    private String shopCartProductNum;

    public ShopcartEvent(String shopCartProductNum) {
        this.shopCartProductNum = shopCartProductNum;
    }

    public String getShopCartProductNum() {
        return shopCartProductNum;
    }

    public void setShopCartProductNum(String shopCartProductNum) {
        this.shopCartProductNum = shopCartProductNum;
    }
}
