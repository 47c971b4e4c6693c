package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 购物车1 数据
 */
public class MSTNewCartOneData {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String cartCode;
    private String totalPrice;
    private String totalQuantity;
    private List<MSTCartGroupList> cartItemGroupList;

    public String getCartCode() {
        return cartCode;
    }

    public void setCartCode(String cartCode) {
        this.cartCode = cartCode;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(String totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public List<MSTCartGroupList> getCartItemGroupList() {
        return cartItemGroupList;
    }

    public void setCartItemGroupList(List<MSTCartGroupList> cartItemGroupList) {
        this.cartItemGroupList = cartItemGroupList;
    }
}
