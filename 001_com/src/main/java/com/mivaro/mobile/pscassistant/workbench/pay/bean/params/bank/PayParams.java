/*
 * Input for starting a payment: amount, whether to print, the request code for the result callback
 * and the payment method code. It is a plain chained-setter holder and is not Parcelable. Unset
 * fields keep Java defaults: null strings, false for needPrint and 0 for requestCode.
 */
package com.mivaro.mobile.pscassistant.workbench.pay.bean.params.bank;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 支付入参实体
 */
public class PayParams {
    /**
     * Patch redirect consulted by toString; it stays null by default, so the built text is used.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 交易金额
     */
    private String money;
    /**
     * 是否需要打印
     */
    private boolean needPrint;
    /**
     * requestCode：调用 ActivityForResult 的requestCode
     */
    private int requestCode;
    /**
     * 支付方式
     */
    private String payMethodCode;

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29044, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Strings are quoted while needPrint and requestCode are printed bare, e.g.
        // PayParams{money='5', needPrint=false, requestCode=0, payMethodCode='null'} is not
        // produced; a null code prints as payMethodCode='null'.
        return "PayParams{" + "money='" + money + '\'' + ", needPrint=" + needPrint + ", requestCode=" + requestCode + ", payMethodCode='" + payMethodCode + '\'' + '}';
    }

    public String getPayMethodCode() {
        return payMethodCode;
    }

    /**
     * Each setter returns this, so a caller can set all four fields in one chained expression.
     */
    public PayParams setPayMethodCode(String payMethodCode) {
        this.payMethodCode = payMethodCode;
        return this;
    }

    public String getMoney() {
        return money;
    }

    public PayParams setMoney(String money) {
        this.money = money;
        return this;
    }

    public boolean isNeedPrint() {
        return needPrint;
    }

    public PayParams setNeedPrint(boolean needPrint) {
        this.needPrint = needPrint;
        return this;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public PayParams setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }
}
