/*
 * Serializable set of four payment-support flags plus the default payment way as text; it stores
 * choices and decides nothing itself. No serialVersionUID is declared, so Java computes one from
 * the class's fields and methods, and changing them makes older serialized copies fail to read.
 * The static changeQuickRedirect belongs to the class and is not part of the serialized state.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class MSTCart2PayModelDTO implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean supportOnline;//是否支持线上
    private boolean supportCash;//是否支持现金
    private boolean supportPOS;//是否支持POS机
    /**
     * Not checked against the flags here, so it may name a way that they mark as unsupported.
     */
    private String defaultPayWay;//默认支付方式
    private boolean supportOnlineAlipay;//是否支持支付宝

    public void setSupportOnline(boolean supportOnline) {
        this.supportOnline = supportOnline;
    }

    public boolean getSupportOnline() {
        return this.supportOnline;
    }

    public void setSupportCash(boolean supportCash) {
        this.supportCash = supportCash;
    }

    public boolean getSupportCash() {
        return this.supportCash;
    }

    public void setSupportPOS(boolean supportPOS) {
        this.supportPOS = supportPOS;
    }

    public boolean getSupportPOS() {
        return this.supportPOS;
    }

    public void setDefaultPayWay(String defaultPayWay) {
        this.defaultPayWay = defaultPayWay;
    }

    public String getDefaultPayWay() {
        return this.defaultPayWay;
    }

    public boolean getSupportOnlineAlipay() {return supportOnlineAlipay;}

    public void setSupportOnlineAlipay(boolean supportOnlineAlipay) {this.supportOnlineAlipay = supportOnlineAlipay;}
}
