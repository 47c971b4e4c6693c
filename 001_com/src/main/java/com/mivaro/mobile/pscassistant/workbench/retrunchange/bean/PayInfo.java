/*
 * Plain holder for one payment's details, all stored as strings: the type and its display text,
 * account code, channel, state, time, serial number and amount. It has no logic of its own. Each
 * getter returns what the matching setter last stored, and every field is null until it is set.
 */
package com.mivaro.mobile.pscassistant.workbench.retrunchange.bean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 支付信息
 */
public class PayInfo {
    /**
     * Static patch hook; no method in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Display text for the payment, kept next to the raw payType value.
     */
    private String payTypeText;
    private String payType;//支付类型
    private String pay_code;//支付账号
    private String pay_way;//支付渠道
    private String payState;//付款状态
    private String payTime;//付款时间
    private String payOrderCode;//支付流水号
    /**
     * The amount is kept as a string, so formatting it or doing arithmetic on it is left to the
     * code that reads it.
     */
    private String payAmount;//支付金额

    public String getPayTypeText() {
        return payTypeText;
    }
    public void setPayTypeText(String payTypeText) {
        this.payTypeText = payTypeText;
    }
    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPay_code() {
        return pay_code;
    }

    public void setPay_code(String pay_code) {
        this.pay_code = pay_code;
    }

    public String getPay_way() {
        return pay_way;
    }

    public void setPay_way(String pay_way) {
        this.pay_way = pay_way;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayOrderCode() {
        return payOrderCode;
    }

    public void setPayOrderCode(String payOrderCode) {
        this.payOrderCode = payOrderCode;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }
}
