/*
 * Holds a customer-detail response: a code and message next to a list of DataBean records. Each
 * record is a flat set of String customer fields with plain getters and setters. No method
 * validates, converts or derives anything, so every value reads back exactly as last set, and
 * unset fields read as null. Several fields come in pairs of a raw value and a matching ...Text
 * value: intention tag, purchase tag, source and sex. The two halves of each pair are stored
 * independently, and this class does not keep them in step.
 */
package com.mivaro.mobile.pscassistant.workbench.mycustomer.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 顾客详情
 */

public class MyCustomerInfoBean {
    /**
     * Robust patch hook; no method in this class calls PatchProxy, so nothing here consults it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Response code kept as a String; nothing in this class compares it to any value.
     */
    private String code;
    private String msg;
    /**
     * Null until set, and it may hold any number of records, including none.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * One customer record. It is a static nested class, so it can be created without an outer
     * MyCustomerInfoBean.
     */
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String custName;
        private String custStoreId;
        private String custMobile;
        private String custHeadImgUrl;
        /**
         * Raw intention tag; its display form is the separate intentionTagText field, set on its
         * own.
         */
        private String intentionTag;
        /**
         * Stored as a String, so callers must parse it before doing arithmetic. An unset amount is
         * null, not zero.
         */
        private String intentionTotalAmount;
        private String followStaffName;
        /**
         * Raw purchase tag, paired with purchaseTagText, which is set independently.
         */
        private String purchaseTag;
        /**
         * Raw source value, paired with custSourceText; neither setter touches the other.
         */
        private String custSource;
        private String custSourceText;
        /**
         * Raw sex value, paired with sexText; the bean never derives one from the other.
         */
        private String sex;
        /**
         * The time fields here and below are Strings with no format enforced. recentPurchaseTime,
         * followTime and purchaseTime are independent, and nothing orders them.
         */
        private String recentPurchaseTime;
        private String followTime;
        private String purchaseTime;
        private String snCustNum;
        private String intentionTagText;
        private String purchaseTagText;
        private String sexText;

        public String getCustName() {
            return custName;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }

        public String getCustStoreId() {
            return custStoreId;
        }

        public void setCustStoreId(String custStoreId) {
            this.custStoreId = custStoreId;
        }

        public String getCustMobile() {
            return custMobile;
        }

        public void setCustMobile(String custMobile) {
            this.custMobile = custMobile;
        }

        public String getCustHeadImgUrl() {
            return custHeadImgUrl;
        }

        public void setCustHeadImgUrl(String custHeadImgUrl) {
            this.custHeadImgUrl = custHeadImgUrl;
        }

        public String getIntentionTag() {
            return intentionTag;
        }

        public void setIntentionTag(String intentionTag) {
            this.intentionTag = intentionTag;
        }

        public String getIntentionTotalAmount() {
            return intentionTotalAmount;
        }

        public void setIntentionTotalAmount(String intentionTotalAmount) {
            this.intentionTotalAmount = intentionTotalAmount;
        }

        public String getFollowStaffName() {
            return followStaffName;
        }

        public void setFollowStaffName(String followStaffName) {
            this.followStaffName = followStaffName;
        }

        public String getPurchaseTag() {
            return purchaseTag;
        }

        public void setPurchaseTag(String purchaseTag) {
            this.purchaseTag = purchaseTag;
        }

        public String getCustSource() {
            return custSource;
        }

        public void setCustSource(String custSource) {
            this.custSource = custSource;
        }

        public String getCustSourceText() {
            return custSourceText;
        }

        public void setCustSourceText(String custSourceText) {
            this.custSourceText = custSourceText;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getRecentPurchaseTime() {
            return recentPurchaseTime;
        }

        public void setRecentPurchaseTime(String recentPurchaseTime) {
            this.recentPurchaseTime = recentPurchaseTime;
        }

        public String getFollowTime() {
            return followTime;
        }

        public void setFollowTime(String followTime) {
            this.followTime = followTime;
        }

        public String getPurchaseTime() {
            return purchaseTime;
        }

        public void setPurchaseTime(String purchaseTime) {
            this.purchaseTime = purchaseTime;
        }

        public String getSnCustNum() {
            return snCustNum;
        }

        public void setSnCustNum(String snCustNum) {
            this.snCustNum = snCustNum;
        }

        public String getIntentionTagText() {
            return intentionTagText;
        }

        public void setIntentionTagText(String intentionTagText) {
            this.intentionTagText = intentionTagText;
        }

        public String getPurchaseTagText() {
            return purchaseTagText;
        }

        public void setPurchaseTagText(String purchaseTagText) {
            this.purchaseTagText = purchaseTagText;
        }

        public String getSexText() {
            return sexText;
        }

        public void setSexText(String sexText) {
            this.sexText = sexText;
        }
    }
}
