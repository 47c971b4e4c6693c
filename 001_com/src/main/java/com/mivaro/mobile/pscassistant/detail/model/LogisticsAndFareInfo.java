/*
 * Plain holder for one store-and-commodity delivery result: store and commodity codes, earliest
 * service date, freight fare, delivery time, sale type and an snslt value, all kept as Strings.
 * The setters and getters store and return them unchanged with no parsing, so dates and fares stay
 * in whatever text form the caller supplied.
 */
package com.mivaro.mobile.pscassistant.detail.model;

import com.meituan.robust.ChangeQuickRedirect;

public class LogisticsAndFareInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 门店Code
     */
    private String storeCode;
    /**
     * 商品Code
     */
    private String cmmdtyCode;
    /**
     * 最早送货日期
     */
    private String earliestServiceDate;
    /**
     * 实际运费
     */
    private String freightFare;
    private String snslt;
    /**
     * 送货时效
     */
    private String postAge;
    /**
     * 经营方式
     */
    private String saleType;

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getCmmdtyCode() {
        return cmmdtyCode;
    }

    public void setCmmdtyCode(String cmmdtyCode) {
        this.cmmdtyCode = cmmdtyCode;
    }

    /**
     * The date is stored as text with no format check, so its layout is whatever the setter
     * received.
     */
    public String getEarliestServiceDate() {
        return earliestServiceDate;
    }

    public void setEarliestServiceDate(String earliestServiceDate) {
        this.earliestServiceDate = earliestServiceDate;
    }

    /**
     * The fare is text; callers doing arithmetic must parse it and handle null or non-numeric
     * values themselves.
     */
    public String getFreightFare() {
        return freightFare;
    }

    public void setFreightFare(String freightFare) {
        this.freightFare = freightFare;
    }

    public String getSnslt() {
        return snslt;
    }

    public void setSnslt(String snslt) {
        this.snslt = snslt;
    }

    public String getPostAge() {
        return postAge;
    }

    public void setPostAge(String postAge) {
        this.postAge = postAge;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }
}
