/*
 * Carries the fields of an apply request: a store code, a cart code, the CartItem lines being
 * applied for, an apply type and an auth type. Each field is set and read through a plain accessor
 * with no checks. toString first asks PatchProxy for a replacement result and builds its own
 * summary only when none is supported.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class MSTApplyRequestBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String storeCode;
    private String cartCode;
    /**
     * Holds the caller's list reference exactly as passed to setCartItemList, without a copy, and
     * stays null until that setter is called.
     */
    private List<CartItem> cartItemList;
    private String applyType;
    private String authType;

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setCartCode(String cartCode) {
        this.cartCode = cartCode;
    }

    public String getCartCode() {
        return cartCode;
    }

    public void setCartItemList(List<CartItem> cartItemList) {
        this.cartItemList = cartItemList;
    }

    public List<CartItem> getCartItemList() {
        return cartItemList;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public String getApplyType() {
        return applyType;
    }

    @Override
    public String toString() {
        // A supported PatchProxy result short-circuits the string built below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24001, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "MSTApplyRequestBean [storeCode=" + storeCode + ", cartCode="
                + cartCode + ", cartItemList=" + cartItemList + ", applyType="
                + applyType;
    }
}
