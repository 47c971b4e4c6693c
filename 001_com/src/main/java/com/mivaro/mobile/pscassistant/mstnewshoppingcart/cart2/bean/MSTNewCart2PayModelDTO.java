/*
 * Payment options for an order: flags for online, cash, POS and Alipay payment, plus the default
 * method as a string. The class is Serializable, so it can be passed in a Bundle. Flags that are
 * never set read as false, and defaultPayWay reads as null.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * 获取支付方式返回model
 */
public class MSTNewCart2PayModelDTO implements Serializable {

    /**
     * Because this hook is static, it is not part of the serialized form.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private boolean supportOnline; //是否支持微信支付宝
    private boolean supportCash;  //是否支持现金支付
    private boolean supportPOS;   //是否支持POS支付
    private String defaultPayWay; //默认支付方式
    /**
     * This flag is kept separately from supportOnline, so the two can differ.
     */
    private boolean supportOnlineAlipay;    //是否支持支付宝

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

    /**
     * Get the value of property 'supportOnlineAlipay'
     */
    public boolean getSupportOnlineAlipay() {
        return supportOnlineAlipay;
    }

    /**
     * Set the value of property 'supportOnlineAlipay'.
     */
    public void setSupportOnlineAlipay(boolean supportOnlineAlipay) {
        this.supportOnlineAlipay = supportOnlineAlipay;
    }
}
