/*
 * Holds a price and the related cps amount, rebate, flag and earnings values for a goods item as
 * unparsed strings. It also carries a failure code and message and a list of TagVO entries.
 */
package com.mivaro.mobile.pscassistant.ebuydetail.bean;

import com.mivaro.mobile.pscassistant.detail.B2B.bean.TagVO;

import java.util.List;

public class CpsPriceInfo {
    /**
     * Numeric-looking values are kept as strings, so any parsing or formatting is left to whoever
     * reads them.
     */
    private String price;
    private String cpsRebateFlag;
    private String cpsAmt;
    private String cpsRebate;
    private String stimatedEarnings;
    private String failCode;
    private String failMsg;
    private List<TagVO> textTagList;

    public String getFailCode() {
        return failCode;
    }

    /**
     * The two failure setters return this for chaining, while every other setter returns void.
     */
    public CpsPriceInfo setFailCode(String failCode) {
        this.failCode = failCode;
        return this;
    }

    public String getFailMsg() {
        return failMsg;
    }

    public CpsPriceInfo setFailMsg(String failMsg) {
        this.failMsg = failMsg;
        return this;
    }

    /**
     * Lists every field except cpsRebateFlag; textTagList is printed through the list's own
     * toString.
     */
    @Override
    public String toString() {
        return "CpsPriceInfo{" +
                "price='" + price + '\'' +
                ", cpsAmt='" + cpsAmt + '\'' +
                ", cpsRebate='" + cpsRebate + '\'' +
                ", stimatedEarnings='" + stimatedEarnings + '\'' +
                ", failCode='" + failCode + '\'' +
                ", failMsg='" + failMsg + '\'' +
                ", textTagList=" + textTagList +
                '}';
    }

    public String getCpsRebateFlag() {
        return cpsRebateFlag;
    }

    public void setCpsRebateFlag(String cpsRebateFlag) {
        this.cpsRebateFlag = cpsRebateFlag;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCpsAmt() {
        return cpsAmt;
    }

    public void setCpsAmt(String cpsAmt) {
        this.cpsAmt = cpsAmt;
    }

    public String getCpsRebate() {
        return cpsRebate;
    }

    public void setCpsRebate(String cpsRebate) {
        this.cpsRebate = cpsRebate;
    }

    public String getStimatedEarnings() {
        return stimatedEarnings;
    }

    public void setStimatedEarnings(String stimatedEarnings) {
        this.stimatedEarnings = stimatedEarnings;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it also show up in this object.
     */
    public List<TagVO> getTextTagList() {
        return textTagList;
    }

    public void setTextTagList(List<TagVO> textTagList) {
        this.textTagList = textTagList;
    }
}
