/*
 * Holds a payment way's text, a support marker and a code, all as strings. Instances are ordered
 * by the marker alone so that lists of them can be sorted.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MSTCart2PayWayMode implements Comparable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String payWay;
    private String isSupport;
    private String payWayCode;

    public MSTCart2PayWayMode(String payWay, String isSupport, String payWayCode) {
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
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 24419, new Class[]{Object.class}, Integer.TYPE);
        // Compares isSupport with String.compareTo, so the order is lexicographic by character
        // code: "N" against "Y" gives 78 - 89 = -11, which puts "N" first. A null isSupport on
        // either side throws NullPointerException, and an argument that is not an
        // MSTCart2PayWayMode throws ClassCastException.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : this.isSupport.compareTo(((MSTCart2PayWayMode) o).getIsSupport());
    }
}
