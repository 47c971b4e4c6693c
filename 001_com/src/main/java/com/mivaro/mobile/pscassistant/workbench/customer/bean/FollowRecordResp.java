/*
 * Models the parsed reply for a customer's follow records. Gson maps the data key to a list of
 * CustFollowRecordVO entries. Each entry holds one follow's staff, date, time, record type, linked
 * order and coupon text, plus an optional StoreInfoVO snapshot with its own IntentionCategoryVO
 * list. All JSON keys are fixed by SerializedName and equal the field names. Each record also
 * carries the boolean isZhankai, which callers can flip after parsing through its setter; it too
 * binds to a key of the same name.
 */
package com.mivaro.mobile.pscassistant.workbench.customer.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

import java.util.List;

public class FollowRecordResp extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This is null when data is absent. The getter returns the stored list, so sorting or
     * filtering it in place reorders this response's records.
     */
    @SerializedName("data")
    private List<CustFollowRecordVO> data;

    public List<CustFollowRecordVO> getData() {
        return data;
    }

    public void setData(List<CustFollowRecordVO> data) {
        this.data = data;
    }

    /**
     * followDate and followTime are kept as two separate strings, and nothing here joins, parses
     * or orders them. Sorting records by time therefore means combining and parsing both strings
     * first.
     */
    public static class CustFollowRecordVO {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("custFollowRecordId")
        private String custFollowRecordId;
        @SerializedName("custStoreId")
        private String custStoreId;
        @SerializedName("storeCode")
        private String storeCode;
        @SerializedName("followStaffNo")
        private String followStaffNo;
        @SerializedName("followStaffName")
        private String followStaffName;
        @SerializedName("followDate")
        private String followDate;
        @SerializedName("followTime")
        private String followTime;
        /**
         * recordType is the code and recordTypeText its label, both taken as given. orderCode,
         * paidAmount, couponTitle and returnVisitResult each stay null when their key is absent,
         * so readers must check every one separately.
         */
        @SerializedName("recordType")
        private String recordType;
        @SerializedName("recordTypeText")
        private String recordTypeText;
        /**
         * hisCustStoreId sits beside custStoreId as its own value, and the class neither compares
         * nor links the two.
         */
        @SerializedName("hisCustStoreId")
        private String hisCustStoreId;
        @SerializedName("returnVisitResult")
        private String returnVisitResult;
        @SerializedName("orderCode")
        private String orderCode;
        /**
         * paidAmount is text. Adding amounts across records requires parsing each one, and a null
         * must be handled before that.
         */
        @SerializedName("paidAmount")
        private String paidAmount;
        @SerializedName("couponTitle")
        private String couponTitle;
        /**
         * This is a primitive boolean, so it starts as false in a new object and stays false when
         * the reply omits the isZhankai key.
         */
        @SerializedName("isZhankai")
        private boolean isZhankai;
        /**
         * This nested object stays null when absent. A reader must check it before reading the
         * intention tag or the category list inside it.
         */
        @SerializedName("storeInfo")
        private StoreInfoVO storeInfo;

        /**
         * The getter is named isZhankai and the setter setZhankai. Bean-style introspection
         * therefore sees a property named zhankai, while Gson works on fields and uses the key
         * isZhankai.
         */
        public boolean isZhankai() {
            return isZhankai;
        }

        /**
         * The parameter is named zhankai, so the assignment reaches the field isZhankai without a
         * this qualifier.
         */
        public void setZhankai(boolean zhankai) {
            isZhankai = zhankai;
        }

        public String getCustFollowRecordId() {
            return custFollowRecordId;
        }

        public void setCustFollowRecordId(String custFollowRecordId) {
            this.custFollowRecordId = custFollowRecordId;
        }

        public String getCustStoreId() {
            return custStoreId;
        }

        public void setCustStoreId(String custStoreId) {
            this.custStoreId = custStoreId;
        }

        public String getStoreCode() {
            return storeCode;
        }

        public void setStoreCode(String storeCode) {
            this.storeCode = storeCode;
        }

        public String getFollowStaffNo() {
            return followStaffNo;
        }

        public void setFollowStaffNo(String followStaffNo) {
            this.followStaffNo = followStaffNo;
        }

        public String getFollowStaffName() {
            return followStaffName;
        }

        public void setFollowStaffName(String followStaffName) {
            this.followStaffName = followStaffName;
        }

        public String getFollowDate() {
            return followDate;
        }

        public void setFollowDate(String followDate) {
            this.followDate = followDate;
        }

        public String getFollowTime() {
            return followTime;
        }

        public void setFollowTime(String followTime) {
            this.followTime = followTime;
        }

        public String getRecordType() {
            return recordType;
        }

        public void setRecordType(String recordType) {
            this.recordType = recordType;
        }

        public String getRecordTypeText() {
            return recordTypeText;
        }

        public void setRecordTypeText(String recordTypeText) {
            this.recordTypeText = recordTypeText;
        }

        public String getHisCustStoreId() {
            return hisCustStoreId;
        }

        public void setHisCustStoreId(String hisCustStoreId) {
            this.hisCustStoreId = hisCustStoreId;
        }

        public String getReturnVisitResult() {
            return returnVisitResult;
        }

        public void setReturnVisitResult(String returnVisitResult) {
            this.returnVisitResult = returnVisitResult;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getPaidAmount() {
            return paidAmount;
        }

        public void setPaidAmount(String paidAmount) {
            this.paidAmount = paidAmount;
        }

        public String getCouponTitle() {
            return couponTitle;
        }

        public void setCouponTitle(String couponTitle) {
            this.couponTitle = couponTitle;
        }

        public StoreInfoVO getStoreInfo() {
            return storeInfo;
        }

        public void setStoreInfo(StoreInfoVO storeInfo) {
            this.storeInfo = storeInfo;
        }
    }

    /**
     * Holds the same scalar fields as CustomerInfoResp.CustStoreVO and also embeds its own
     * intentionCategoryList. The two types are unrelated, so copying between them must be done
     * field by field.
     */
    public static class StoreInfoVO {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * intentionTag and intentionTagText are independent fields, and setting one never updates
         * the other.
         */
        @SerializedName("intentionTag")
        private String intentionTag;
        @SerializedName("intentionTagText")
        private String intentionTagText;
        /**
         * Both purchase times and intentionTotalAmount are strings, with no parsing or range check
         * in this class.
         */
        @SerializedName("earliestPurchaseTime")
        private String earliestPurchaseTime;
        @SerializedName("latestPurchaseTime")
        private String latestPurchaseTime;
        @SerializedName("intentionTotalAmount")
        private String intentionTotalAmount;
        @SerializedName("remark")
        private String remark;
        @SerializedName("storeCode")
        private String storeCode;
        @SerializedName("custStoreId")
        private String custStoreId;
        /**
         * The element type is the IntentionCategoryVO nested in this file, not the one in
         * CustomerInfoResp. Lists from the two responses therefore cannot be assigned to each
         * other.
         */
        @SerializedName("intentionCategoryList")
        private List<IntentionCategoryVO> intentionCategoryList;

        public String getIntentionTagText() {
            return intentionTagText;
        }

        public void setIntentionTagText(String intentionTagText) {
            this.intentionTagText = intentionTagText;
        }

        public String getIntentionTag() {
            return intentionTag;
        }

        public void setIntentionTag(String intentionTag) {
            this.intentionTag = intentionTag;
        }

        /**
         * Returns the stored list itself, which is null when the key was absent, so changes made
         * through it alter this snapshot.
         */
        public List<IntentionCategoryVO> getIntentionCategoryList() {
            return intentionCategoryList;
        }

        public void setIntentionCategoryList(List<IntentionCategoryVO> intentionCategoryList) {
            this.intentionCategoryList = intentionCategoryList;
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

        public String getIntentionTotalAmount() {
            return intentionTotalAmount;
        }

        public void setIntentionTotalAmount(String intentionTotalAmount) {
            this.intentionTotalAmount = intentionTotalAmount;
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
    }

    /**
     * Has the same four fields as CustomerInfoResp.IntentionCategoryVO, but with explicit
     * SerializedName keys. expectedPurchaseAmount is text, so any total needs parsing by the
     * caller.
     */
    public static class IntentionCategoryVO {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("intentionCategory")
        private String intentionCategory;
        @SerializedName("intentionCategoryText")
        private String intentionCategoryText;
        @SerializedName("intentionBrand")
        private String intentionBrand;
        @SerializedName("expectedPurchaseAmount")
        private String expectedPurchaseAmount;

        public String getIntentionCategoryText() {
            return intentionCategoryText;
        }

        public void setIntentionCategoryText(String intentionCategoryText) {
            this.intentionCategoryText = intentionCategoryText;
        }

        public String getIntentionCategory() {
            return intentionCategory;
        }

        public void setIntentionCategory(String intentionCategory) {
            this.intentionCategory = intentionCategory;
        }

        public String getIntentionBrand() {
            return intentionBrand;
        }

        public void setIntentionBrand(String intentionBrand) {
            this.intentionBrand = intentionBrand;
        }

        public String getExpectedPurchaseAmount() {
            return expectedPurchaseAmount;
        }

        public void setExpectedPurchaseAmount(String expectedPurchaseAmount) {
            this.expectedPurchaseAmount = expectedPurchaseAmount;
        }
    }
}
