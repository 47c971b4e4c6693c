/*
 * Pairs a payment way label and code with a support marker held as a string, and orders instances
 * by that marker, so sorting a list groups ways by their support value.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean;

public class MSTCart2PayWayMode implements Comparable {

    private String payWay;
    private String isSupport;

    public String getPayWayCode() {
        return payWayCode;
    }

    public void setPayWayCode(String payWayCode) {
        this.payWayCode = payWayCode;
    }

    /**
     * Declared after its accessors, but it is an ordinary field that the constructor fills.
     */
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


    /**
     * Casts its argument, so comparing with another type throws ClassCastException; isSupport must
     * be non-null here, and ordering is lexicographic String order, e.g. "0" sorts before "1".
     */
    @Override
    public int compareTo(Object o) {
        MSTCart2PayWayMode mPaymentType = (MSTCart2PayWayMode) o;
        return this.isSupport.compareTo(mPaymentType.getIsSupport());
    }
}
