/*
 * Holds one part of a combined payment as three strings: an amount, a payment method and an
 * optional contract number. Setters return the same instance so calls can be chained, and toString
 * first offers the call to a patch redirect before building its own text.
 */
package com.mivaro.mobile.pscassistant.workbench.pay.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MSTCombinationPayBean {
    /**
     * Patch redirect consulted by toString; it stays null by default, in which case the method
     * runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String money;
    private String method;
    private String contractNumber;

    public String getMoney() {
        return money;
    }

    /**
     * Returns this so setters can be chained after construction, e.g. new
     * MSTCombinationPayBean(money, method).setContractNumber(number).
     */
    public MSTCombinationPayBean setMoney(String money) {
        this.money = money;
        return this;
    }

    public String getMethod() {
        return method;
    }

    public MSTCombinationPayBean setMethod(String method) {
        this.method = method;
        return this;
    }

    /**
     * Leaves contractNumber null, which toString then prints as the text null.
     */
    public MSTCombinationPayBean(String money, String method) {
        this.money = money;
        this.method = method;
    }

    public MSTCombinationPayBean(String money, String method, String contractNumber) {
        this.money = money;
        this.method = method;
        this.contractNumber = contractNumber;
    }

    @Override
    public String toString() {
        // If an installed patch claims this call, its string is returned instead of the text built
        // below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29033, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "MSTCombinationPayBean{" +
                "money='" + money + '\'' +
                ", method='" + method + '\'' +
                ", contractNumber='" + contractNumber + '\'' +
                '}';
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public MSTCombinationPayBean setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
        return this;
    }
}
