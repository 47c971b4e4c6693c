/*
 * Describes one commodity's outcome from an order commit, as listed in MSTCommitOrderData:
 * commodity and distributor codes, an error text, a count and two further markers, all held as
 * strings.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean;

public class OrderSubmitResp {
    private String cmmdtyCode;
    private String errorDesc;
    /**
     * A string, not a number, so callers must parse it before doing any arithmetic.
     */
    private String num;
    private String isEnough;
    private String blueAConsistent;

    public String getCmmdtyCode() {
        return cmmdtyCode;
    }

    public void setCmmdtyCode(String cmmdtyCode) {
        this.cmmdtyCode = cmmdtyCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getIsEnough() {
        return isEnough;
    }

    public void setIsEnough(String isEnough) {
        this.isEnough = isEnough;
    }

    public String getBlueAConsistent() {
        return blueAConsistent;
    }

    public void setBlueAConsistent(String blueAConsistent) {
        this.blueAConsistent = blueAConsistent;
    }

    public String getDistributorCode() {
        return distributorCode;
    }

    public void setDistributorCode(String distributorCode) {
        this.distributorCode = distributorCode;
    }

    /**
     * Declared after its accessors, but it is an ordinary field like the others.
     */
    private String distributorCode;
}
