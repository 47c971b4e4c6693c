/*
 * Holds which payment methods a checkout supports (online, online Alipay, cash, POS) plus a
 * default payment way, as serializable state with no logic of its own.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean;

import java.io.Serializable;

public class MSTCart2PayModelDTO implements Serializable{

    /**
     * Each boolean flag starts false, so any method never set reads as false.
     */
    private boolean supportOnline;

    private boolean supportOnlineAlipay;
    private boolean supportCash;
    private boolean supportPOS;
    /**
     * Free-form string; it stays null until set.
     */
    private String defaultPayWay;

    public void setSupportOnline(boolean supportOnline) {
        this.supportOnline = supportOnline;
    }

    public boolean getSupportOnline() {
        return supportOnline;
    }

    public void setSupportCash(boolean supportCash) {
        this.supportCash = supportCash;
    }

    public boolean getSupportCash() {
        return supportCash;
    }

    public void setSupportPOS(boolean supportPOS) {
        this.supportPOS = supportPOS;
    }

    public boolean getSupportPOS() {
        return supportPOS;
    }

    public void setDefaultPayWay(String defaultPayWay) {
        this.defaultPayWay = defaultPayWay;
    }

    public String getDefaultPayWay() {
        return defaultPayWay;
    }

    public boolean getSupportOnlineAlipay() {
        return supportOnlineAlipay;
    }

    public void setSupportOnlineAlipay(boolean supportOnlineAlipay) {
        this.supportOnlineAlipay = supportOnlineAlipay;
    }
}
