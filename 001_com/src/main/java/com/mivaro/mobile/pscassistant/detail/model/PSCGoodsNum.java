/*
 * Holds a single result: a fxPrice double plus the outcome fields resultMsg, failCode and an
 * isSuccess flag kept as a String. No Parcel support; fields are reached only through the
 * accessors.
 */
package com.mivaro.mobile.pscassistant.detail.model;

import com.meituan.robust.ChangeQuickRedirect;

public class PSCGoodsNum {
    public static ChangeQuickRedirect changeQuickRedirect;

    public double getFxPrice() {
        return fxPrice;
    }

    public void setFxPrice(double fxPrice) {
        this.fxPrice = fxPrice;
    }

    /**
     * Stays 0.0 until set, so an unset price reads as zero rather than as missing.
     */
    private double fxPrice;
    private String resultMsg;
    private String failCode;
    private String isSuccess;

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public String getFailCode() {
        return failCode;
    }

    public void setFailCode(String failCode) {
        this.failCode = failCode;
    }

    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }
}
