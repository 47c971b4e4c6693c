/*
 * Carries one pay code string, exposed only through a getter.
 */
package com.mivaro.mobile.pscassistant.workbench.pay.task;

public class PayResultHolder {
    private String payCode;

    public String getPayCode() {
        return payCode;
    }

}
