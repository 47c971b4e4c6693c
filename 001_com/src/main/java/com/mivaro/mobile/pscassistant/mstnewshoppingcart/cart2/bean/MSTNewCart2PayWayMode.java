/*
 * A payment method option with display text, a support flag and a method code, all strings. It
 * orders itself by the support flag alone, so sorting a list of these puts entries with the same
 * flag together.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**支付方式码*/
public class MSTNewCart2PayWayMode implements Comparable {
    private String payWay;  //支付语言
    private String isSupport; //是否支持 0:不支持，1:支持
    private String payWayCode;  //支付方式码

    public static ChangeQuickRedirect changeQuickRedirect;

    public MSTNewCart2PayWayMode(String payWay, String isSupport, String payWayCode) {
        this.payWay = payWay;
        this.isSupport = isSupport;
        this.payWayCode = payWayCode;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getIsSupport() {
        return isSupport;
    }

    public void setIsSupport(String isSupport) {
        this.isSupport = isSupport;
    }

    public String getPayWayCode() {
        return payWayCode;
    }

    public void setPayWayCode(String payWayCode) {
        this.payWayCode = payWayCode;
    }

    @Override
    public int compareTo(Object o) {
        // When a Robust patch supports compareTo, the patch's result is returned instead.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 24425,
                new Class[]{Object.class}, Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return (Integer) patchProxyResult.result;
        }
        MSTNewCart2PayWayMode bo = (MSTNewCart2PayWayMode) o;
        // This is String.compareTo on isSupport, so "0" sorts before "1" and unsupported methods
        // come first in ascending order. o must be an MSTNewCart2PayWayMode, or the cast throws,
        // and isSupport on this object must be non-null.
        return this.isSupport.compareTo(bo.getIsSupport());
    }

}
