/*
 * Gathers the inputs for an item detail request: an item code, a funcKey, a supplier code and a
 * StoreInfo. Each setter returns this so that a request can be built in one chained expression.
 * Nothing is validated, so any field that is not set stays null.
 */
package com.mivaro.mobile.pscassistant.detail.bean;

import com.mivaro.mobile.lsy.base.bean.StoreInfo;

public class ReqCmmdtyDetailParams {
    private String cmmdtyCode;
    private String funcKey;
    private StoreInfo storeInfo;
    private String supplierCode;

    public String getCmmdtyCode() {
        return cmmdtyCode;
    }

    /**
     * Returns this so calls chain, e.g. new
     * ReqCmmdtyDetailParams().setCmmdtyCode(c).setFuncKey(k).setStoreInfo(s).
     */
    public ReqCmmdtyDetailParams setCmmdtyCode(String cmmdtyCode) {
        this.cmmdtyCode = cmmdtyCode;
        return this;
    }

    public String getFuncKey() {
        return funcKey;
    }

    public ReqCmmdtyDetailParams setFuncKey(String funcKey) {
        this.funcKey = funcKey;
        return this;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public ReqCmmdtyDetailParams setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
        return this;
    }

    public StoreInfo getStoreInfo() {
        return storeInfo;
    }

    public ReqCmmdtyDetailParams setStoreInfo(StoreInfo storeInfo) {
        this.storeInfo = storeInfo;
        return this;
    }

    @Override
    public String toString() {
        // storeInfo is appended through its own toString, and a null field prints as the text
        // null.
        return "ReqCmmdtyDetailParams{" +
                "cmmdtyCode='" + cmmdtyCode + '\'' +
                ", funcKey='" + funcKey + '\'' +
                ", supplierCode='" + supplierCode + '\'' +
                ", storeInfo=" + storeInfo +
                '}';
    }
}
