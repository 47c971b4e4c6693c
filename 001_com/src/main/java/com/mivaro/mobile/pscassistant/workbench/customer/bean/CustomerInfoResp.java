/*
 * Models the parsed reply for one customer's profile. The data field holds a CustAndStoreInfoVO,
 * which splits into the person's base details (CustBaseInfoVO) and their store-side record
 * (CustStoreInfoVO). CustStoreInfoVO in turn carries a CustStoreVO summary plus lists of intended
 * categories and intended goods. Values flow one way, from the reply into these holders and out
 * through getters, and no method here derives or checks anything. Unlike the other two response
 * files, no field carries a SerializedName annotation, so each JSON key binds under the mapper's
 * naming policy, which for a default Gson is the field name itself.
 */
package com.mivaro.mobile.pscassistant.workbench.customer.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

import java.util.List;

public class CustomerInfoResp extends BaseRespBean {
    /**
     * This is static like its counterpart in every nested class here, so a default Gson parse
     * ignores it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This is null when the reply has no data object. Callers must check it before walking down to
     * custBaseInfo or custStoreInfo, and each of those can be null in turn.
     */
    private CustAndStoreInfoVO data;

    public CustAndStoreInfoVO getData() {
        return data;
    }

    public void setData(CustAndStoreInfoVO data) {
        this.data = data;
    }

    /**
     * Pairs the two halves of the reply. Neither half is created by default, so a reply that
     * carries only one object leaves the other null.
     */
    public static class CustAndStoreInfoVO {
        public static ChangeQuickRedirect changeQuickRedirect;

        private CustBaseInfoVO custBaseInfo;
        private CustStoreInfoVO custStoreInfo;

        public CustBaseInfoVO getCustBaseInfo() {
            return custBaseInfo;
        }

        public void setCustBaseInfo(CustBaseInfoVO custBaseInfo) {
            this.custBaseInfo = custBaseInfo;
        }

        public CustStoreInfoVO getCustStoreInfo() {
            return custStoreInfo;
        }

        public void setCustStoreInfo(CustStoreInfoVO custStoreInfo) {
            this.custStoreInfo = custStoreInfo;
        }
    }

    /**
     * Several coded values have a display partner: sex with sexText, age with ageText, and
     * custSource with custSourceText. The class keeps both members of each pair as given and never
     * derives one from the other. A label is therefore only available when the reply supplies the
     * Text field.
     */
    public static class CustBaseInfoVO {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String mobile;
        private String sex;
        /**
         * age is a String like every other field here, and nothing parses it, so non-numeric text
         * passes through unchanged.
         */
        private String age;
        private String name;
        private String snCustNum;
        private String custBaseId;
        /**
         * Holds the image address as plain text; nothing in this class loads or checks it.
         */
        private String custHeadImgUrl;
        private String custSource;
        private String custSourceText;
        private String sexText;
        private String ageText;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSnCustNum() {
            return snCustNum;
        }

        public void setSnCustNum(String snCustNum) {
            this.snCustNum = snCustNum;
        }

        public String getCustBaseId() {
            return custBaseId;
        }

        public void setCustBaseId(String custBaseId) {
            this.custBaseId = custBaseId;
        }

        public String getCustHeadImgUrl() {
            return custHeadImgUrl;
        }

        public void setCustHeadImgUrl(String custHeadImgUrl) {
            this.custHeadImgUrl = custHeadImgUrl;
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

        public String getSexText() {
            return sexText;
        }

        public void setSexText(String sexText) {
            this.sexText = sexText;
        }

        public String getAgeText() {
            return ageText;
        }

        public void setAgeText(String ageText) {
            this.ageText = ageText;
        }
    }

    /**
     * Groups the store-side data. Both lists stay null when their keys are absent. The getters
     * return the stored lists directly, so edits made through them change this object.
     */
    public static class CustStoreInfoVO {
        public static ChangeQuickRedirect changeQuickRedirect;

        private CustStoreVO custStore;
        /**
         * This element type is the IntentionCategoryVO nested in CustomerInfoResp.
         * FollowRecordResp declares its own type with the same simple name, and the two are
         * distinct, so a list of one cannot be passed to a setter that expects the other.
         */
        private List<IntentionCategoryVO> intentionCategoryList;
        private List<IntentionGoodsVO> intentionGoodsList;

        public CustStoreVO getCustStore() {
            return custStore;
        }

        public void setCustStore(CustStoreVO custStore) {
            this.custStore = custStore;
        }

        public List<IntentionCategoryVO> getIntentionCategoryList() {
            return intentionCategoryList;
        }

        public void setIntentionCategoryList(List<IntentionCategoryVO> intentionCategoryList) {
            this.intentionCategoryList = intentionCategoryList;
        }

        public List<IntentionGoodsVO> getIntentionGoodsList() {
            return intentionGoodsList;
        }

        public void setIntentionGoodsList(List<IntentionGoodsVO> intentionGoodsList) {
            this.intentionGoodsList = intentionGoodsList;
        }
    }
    /**
     * Summarises the customer's record at one store, tied to it by storeCode and custStoreId.
     * FollowRecordResp.StoreInfoVO has the same scalar fields and also embeds an
     * intentionCategoryList. Here, by contrast, the category list sits one level up in
     * CustStoreInfoVO.
     */
    public static class CustStoreVO {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * intentionTag is the code and intentionTagText its display form. They have separate
         * getters and setters, so updating one leaves the other unchanged.
         */
        private String intentionTag;
        private String intentionTagText;
        /**
         * Both purchase times and intentionTotalAmount arrive as plain strings. No parsing or
         * ordering check is made, so nothing here guarantees that earliestPurchaseTime precedes
         * latestPurchaseTime.
         */
        private String earliestPurchaseTime;
        private String latestPurchaseTime;
        private String intentionTotalAmount;
        private String remark;
        private String storeCode;
        private String custStoreId;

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

        public String getIntentionTagText() {
            return intentionTagText;
        }

        public void setIntentionTagText(String intentionTagText) {
            this.intentionTagText = intentionTagText;
        }
    }

    /**
     * Each entry pairs a category code with its display text and adds a brand and
     * expectedPurchaseAmount as text. Summing amounts across the list needs parsing by the caller,
     * with null values handled first.
     */
    public static class IntentionCategoryVO {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String intentionCategory;
        private String intentionBrand;
        private String expectedPurchaseAmount;
        private String intentionCategoryText;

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

        public String getIntentionCategoryText() {
            return intentionCategoryText;
        }

        public void setIntentionCategoryText(String intentionCategoryText) {
            this.intentionCategoryText = intentionCategoryText;
        }
    }

    /**
     * Represents one intended goods item. sellingPrice is text, so any price arithmetic needs
     * parsing first, and an absent key leaves it null.
     */
    public static class IntentionGoodsVO {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String goodsCode;
        private String distributorCode;
        private String goodsName;
        private String imageUrl;
        private String sellingPrice;
        /**
         * failCode and failMsg are kept per item exactly as received. One list can therefore mix
         * items that carry a failure with items that do not, and this class does not tell them
         * apart.
         */
        private String failCode;
        private String failMsg;
        /**
         * combinationFlag is a String, not a boolean, so whatever value marks a combination must
         * be matched as text. A missing key leaves it null.
         */
        private String combinationFlag;

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public String getDistributorCode() {
            return distributorCode;
        }

        public void setDistributorCode(String distributorCode) {
            this.distributorCode = distributorCode;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getSellingPrice() {
            return sellingPrice;
        }

        public void setSellingPrice(String sellingPrice) {
            this.sellingPrice = sellingPrice;
        }

        public String getFailCode() {
            return failCode;
        }

        public void setFailCode(String failCode) {
            this.failCode = failCode;
        }

        public String getFailMsg() {
            return failMsg;
        }

        public void setFailMsg(String failMsg) {
            this.failMsg = failMsg;
        }

        public String getCombinationFlag() {
            return combinationFlag;
        }

        public void setCombinationFlag(String combinationFlag) {
            this.combinationFlag = combinationFlag;
        }
    }
}
