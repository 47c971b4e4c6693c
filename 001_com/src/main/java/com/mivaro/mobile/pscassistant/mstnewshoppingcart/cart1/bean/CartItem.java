/*
 * Holds one cart line as two strings, a cart item code and an apply price, which
 * MSTApplyRequestBean collects in its cartItemList. toString asks a PatchProxy hook first and only
 * builds its own text when the hook does not apply.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CartItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String cartItemCode;
    private String applyPrice;

    public void setCartItemCode(String cartItemCode) {
        this.cartItemCode = cartItemCode;
    }

    public String getCartItemCode() {
        return cartItemCode;
    }

    public void setApplyPrice(String applyPrice) {
        this.applyPrice = applyPrice;
    }

    public String getApplyPrice() {
        return applyPrice;
    }

    @Override
    public String toString() {
        // When PatchProxy reports the call as supported, its result is returned in place of the
        // text built below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24000, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "CartItem [cartItemCode=" + cartItemCode + ", applyPrice=" + applyPrice;
    }
}
