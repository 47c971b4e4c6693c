/*
 * Plain holder for one sale record row. Each of its six mutable fields has a getter that returns
 * the stored value and a setter that replaces it, with no checks or conversion.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart3.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class SaleRecordVoList {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stored as given. The getter returns this same list reference, so changes a caller makes to
     * it are seen here.
     */
    private List<String> imageUrlList;
    /**
     * Price and count are held as strings, so this class does no parsing or rounding. Callers get
     * back exactly the text that was set.
     */
    private String fxPrice;
    private String cmmdtyName;
    private String cmmdtyCode;
    private String saleCount;
    private String wholesalerCode;

    public List<String> getImageUrlList() {
        return this.imageUrlList;
    }

    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }

    public String getFxPrice() {
        return this.fxPrice;
    }

    public void setFxPrice(String fxPrice) {
        this.fxPrice = fxPrice;
    }

    public String getCmmdtyName() {
        return this.cmmdtyName;
    }

    public void setCmmdtyName(String cmmdtyName) {
        this.cmmdtyName = cmmdtyName;
    }

    public String getCmmdtyCode() {
        return this.cmmdtyCode;
    }

    public void setCmmdtyCode(String cmmdtyCode) {
        this.cmmdtyCode = cmmdtyCode;
    }

    public String getSaleCount() {
        return this.saleCount;
    }

    public void setSaleCount(String saleCount) {
        this.saleCount = saleCount;
    }

    public String getWholesalerCode() {
        return this.wholesalerCode;
    }

    public void setWholesalerCode(String wholesalerCode) {
        this.wholesalerCode = wholesalerCode;
    }
}
