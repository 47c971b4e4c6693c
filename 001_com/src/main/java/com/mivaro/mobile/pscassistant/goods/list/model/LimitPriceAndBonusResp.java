/*
 * Wraps a price-and-commission reply. BaseRespBean supplies the common response fields, and
 * LimitPriceAndBonusData holds the remaining quota, the limit, employee and floor prices, the
 * commission and budget flags, and the explanatory texts. Every value is a String. The data object
 * can be built empty and filled through setters, or built in one step through one of three
 * positional constructors whose argument lists grow from nine to eleven to twelve values.
 */
package com.mivaro.mobile.pscassistant.goods.list.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

public class LimitPriceAndBonusResp extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null after the no-argument constructor until setData or the one-argument constructor
     * supplies it.
     */
    private LimitPriceAndBonusData data;

    public LimitPriceAndBonusResp() {
    }

    public LimitPriceAndBonusResp(LimitPriceAndBonusData data) {
        this.data = data;
    }

    public LimitPriceAndBonusData getData() {
        return data;
    }

    public void setData(LimitPriceAndBonusData data) {
        this.data = data;
    }

    public static class LimitPriceAndBonusData {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 剩余可限价额度
         */
        private String leftAmount;

        /**
         * 限价价格
         */
        private String limitPrice;

        /**
         * 员工购价
         */
        private String empPrice;

        /**
         * 是否是佣金商品
         */
        private String commisionFlag;

        //供应商底价
        private String factoryFloorPrice;

        //限价说明
        private String priceLimitInstruction;

        /**
         * Set only by the constructors and setYgPrice; nothing here derives it from the other
         * prices.
         */
        private String ygPrice;

        //佣金规则说明
        private String commisionRuleInfo;

        //是否是预算商品
        private String costFlag;
        //预算价格
        private String costPrice;

        /**
         * Filled only by the twelve-argument constructor or setYgPriceFlag; the shorter
         * constructors leave it null.
         */
        private String ygPriceFlag;



        public String getYgPriceFlag() {
            return ygPriceFlag;
        }

        public void setYgPriceFlag(String ygPriceFlag) {
            this.ygPriceFlag = ygPriceFlag;
        }

        /**
         * The budget flag and the budget price are null unless the eleven- or twelve-argument
         * constructor or their setters supply them.
         */
        public String getCostFlag() {
            return costFlag;
        }

        public void setCostFlag(String costFlag) {
            this.costFlag = costFlag;
        }

        public String getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(String costPrice) {
            this.costPrice = costPrice;
        }

        /**
         * Leaves every field null so that they can be filled one at a time through the setters.
         */
        public LimitPriceAndBonusData() {
        }

        /**
         * The arguments are positional and all Strings, so swapping two of them still compiles
         * without error. blueAExplainUrl sits sixth, between factoryFloorPrice and
         * priceLimitInstruction. costFlag, costPrice and ygPriceFlag stay null with this form.
         */
        public LimitPriceAndBonusData(String leftAmount, String limitPrice, String empPrice, String commisionFlag, String factoryFloorPrice, String blueAExplainUrl, String priceLimitInstruction, String ygPrice, String commisionRuleInfo) {
            this.leftAmount = leftAmount;
            this.limitPrice = limitPrice;
            this.empPrice = empPrice;
            this.commisionFlag = commisionFlag;
            this.factoryFloorPrice = factoryFloorPrice;
            this.blueAExplainUrl = blueAExplainUrl;
            this.priceLimitInstruction = priceLimitInstruction;
            this.ygPrice = ygPrice;
            this.commisionRuleInfo = commisionRuleInfo;
        }

        /**
         * Takes the same nine values in the same order as the shorter constructor, followed by
         * costFlag and costPrice; ygPriceFlag still stays null.
         */
        public LimitPriceAndBonusData(String leftAmount, String limitPrice, String empPrice, String commisionFlag, String factoryFloorPrice, String blueAExplainUrl, String priceLimitInstruction, String ygPrice, String commisionRuleInfo, String costFlag, String costPrice) {
            this.leftAmount = leftAmount;
            this.limitPrice = limitPrice;
            this.empPrice = empPrice;
            this.commisionFlag = commisionFlag;
            this.factoryFloorPrice = factoryFloorPrice;
            this.blueAExplainUrl = blueAExplainUrl;
            this.priceLimitInstruction = priceLimitInstruction;
            this.ygPrice = ygPrice;
            this.commisionRuleInfo = commisionRuleInfo;
            this.costFlag = costFlag;
            this.costPrice = costPrice;
        }

        //佣金说明地址
        private String blueAExplainUrl;


        /**
         * The complete form assigns every field of the data class, with ygPriceFlag as the last
         * argument. For example, passing "1" last makes getYgPriceFlag return "1", whereas the
         * eleven-argument form would leave it null.
         */
        public LimitPriceAndBonusData(String leftAmount, String limitPrice, String empPrice, String commisionFlag, String factoryFloorPrice, String blueAExplainUrl, String priceLimitInstruction, String ygPrice, String commisionRuleInfo, String costFlag, String costPrice, String ygPriceFlag) {
            this.leftAmount = leftAmount;
            this.limitPrice = limitPrice;
            this.empPrice = empPrice;
            this.commisionFlag = commisionFlag;
            this.factoryFloorPrice = factoryFloorPrice;
            this.blueAExplainUrl = blueAExplainUrl;
            this.priceLimitInstruction = priceLimitInstruction;
            this.ygPrice = ygPrice;
            this.commisionRuleInfo = commisionRuleInfo;
            this.costFlag = costFlag;
            this.costPrice = costPrice;
            this.ygPriceFlag = ygPriceFlag;
        }

        /**
         * Returns the raw string, so callers must parse it before comparing it with any of the
         * prices.
         */
        public String getLeftAmount() {
            return leftAmount;
        }

        public void setLeftAmount(String leftAmount) {
            this.leftAmount = leftAmount;
        }

        public String getLimitPrice() {
            return limitPrice;
        }

        public void setLimitPrice(String limitPrice) {
            this.limitPrice = limitPrice;
        }

        public String getEmpPrice() {
            return empPrice;
        }

        public void setEmpPrice(String empPrice) {
            this.empPrice = empPrice;
        }

        public String getCommisionFlag() {
            return commisionFlag;
        }

        public void setCommisionFlag(String commisionFlag) {
            this.commisionFlag = commisionFlag;
        }

        public String getFactoryFloorPrice() {
            return factoryFloorPrice;
        }

        public void setFactoryFloorPrice(String factoryFloorPrice) {
            this.factoryFloorPrice = factoryFloorPrice;
        }

        /**
         * All three argument-taking constructors fill this value from their sixth argument.
         */
        public String getBlueAExplainUrl() {
            return blueAExplainUrl;
        }

        public void setBlueAExplainUrl(String blueAExplainUrl) {
            this.blueAExplainUrl = blueAExplainUrl;
        }

        public String getPriceLimitInstruction() {
            return priceLimitInstruction;
        }

        public void setPriceLimitInstruction(String priceLimitInstruction) {
            this.priceLimitInstruction = priceLimitInstruction;
        }

        public String getYgPrice() {
            return ygPrice;
        }

        public void setYgPrice(String ygPrice) {
            this.ygPrice = ygPrice;
        }

        public String getCommisionRuleInfo() {
            return commisionRuleInfo;
        }

        public void setCommisionRuleInfo(String commisionRuleInfo) {
            this.commisionRuleInfo = commisionRuleInfo;
        }
    }
}
