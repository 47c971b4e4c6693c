/*
 * Stores five string values in named slots with matching getters and setters. No method reads
 * across slots and no slot is validated.
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.bean;

/**
 * 券码记录存储
 */
public class CouponValuesBean {

    /**
     * Each slot is null until its setter runs. A setter accepts null or empty text and overwrites
     * the previous value.
     */
    private String valueOne;
    private String valueTwo;
    private String valueThree;
    private String valueFour;
    private String valueFive;

    public String getValueOne() {
        return valueOne;
    }

    public void setValueOne(String valueOne) {
        this.valueOne = valueOne;
    }

    public String getValueTwo() {
        return valueTwo;
    }

    public void setValueTwo(String valueTwo) {
        this.valueTwo = valueTwo;
    }

    public String getValueThree() {
        return valueThree;
    }

    public void setValueThree(String valueThree) {
        this.valueThree = valueThree;
    }

    public String getValueFour() {
        return valueFour;
    }

    public void setValueFour(String valueFour) {
        this.valueFour = valueFour;
    }

    public String getValueFive() {
        return valueFive;
    }

    public void setValueFive(String valueFive) {
        this.valueFive = valueFive;
    }
}
