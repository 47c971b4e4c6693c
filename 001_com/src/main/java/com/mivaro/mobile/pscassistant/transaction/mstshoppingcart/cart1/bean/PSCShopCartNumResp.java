/*
 * Plain bean for a cart count reply that holds the count and a return code, both kept as strings
 * with no parsing or checks.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.bean;

/**
 * 查询购物车数量
 */
public class PSCShopCartNumResp {

    private String cartOneCount;
    private String returnCode;

    public String getCartOneCount() {
        return cartOneCount;
    }

    public void setCartOneCount(String cartOneCount) {
        this.cartOneCount = cartOneCount;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
