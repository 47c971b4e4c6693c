package com.mivaro.mobile.pscassistant.workbench.newaddcustomer.bean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 保存顾客：门店下的顾客信息（意向标签、购买时间段、备注、意向总金额）
 */
public class CustomerStoreDetailInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String intentionTag;
    private String earliestPurchaseTime;
    private String latestPurchaseTime;
    private String remark;
    private String storeCode;
    private String custStoreId;
    private String intentionTotalAmount;

    public String getIntentionTag() {
        return intentionTag;
    }

    public void setIntentionTag(String intentionTag) {
        this.intentionTag = intentionTag;
    }

    public String getEarliestPurchaseTime() {
        return earliestPurchaseTime;
    }

    public void setEarliestPurchaseTime(String earliestPurchaseTime) {
        this.earliestPurchaseTime = earliestPurchaseTime;
    }

    public String getLatestPurchaseTime() {
        return latestPurchaseTime;
    }

    public void setLatestPurchaseTime(String latestPurchaseTime) {
        this.latestPurchaseTime = latestPurchaseTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getCustStoreId() {
        return custStoreId;
    }

    public void setCustStoreId(String custStoreId) {
        this.custStoreId = custStoreId;
    }

    public String getIntentionTotalAmount() {
        return intentionTotalAmount;
    }

    public void setIntentionTotalAmount(String intentionTotalAmount) {
        this.intentionTotalAmount = intentionTotalAmount;
    }
}
