package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.custom.clearcart;

/**
 * 确认清空购物车
 */
public interface ClearCartCallback {
    void onConfirm();
}
