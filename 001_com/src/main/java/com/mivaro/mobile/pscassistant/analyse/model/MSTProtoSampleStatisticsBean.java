/*
 * Holds the body of the sample-statistics response. SampleStatisticsRequest fills it through
 * JsonParser and checks isSuccess, which is inherited from BaseRespBean, before passing it on. The
 * figures sit in the nested DataBean. Every figure is a String, so counts, rates and their tips
 * reach callers as text, with no parsing or range check here.
 */
package com.mivaro.mobile.pscassistant.analyse.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 功能：样品统计
 */
public class MSTProtoSampleStatisticsBean extends BaseRespBean {
    /**
     * It is static, so it belongs to the class and is shared rather than carried by any one
     * response.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * It is null until set, so callers must check it before reading any figure.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups three measures (planned samples, positions and prototypes), each as a number, a rate
     * and a tip, plus a sale rate and a category name.
     */
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String planSampleNum;
        private String planSampleRate;
        /**
         * The tip strings are stored apart from their rates, and nothing keeps a tip in step with
         * its rate when either one is set.
         */
        private String planSampleRateTip;
        private String positionNum;
        private String positionSampleRate;
        private String positionSampleRateTip;
        private String prototypeNum;
        private String prototypeRate;
        private String prototypeRateTip;
        /**
         * The sale rate has no count or tip alongside it, unlike the three grouped measures.
         */
        private String saleRate;
        /**
         * The category name is plain text with no category code stored beside it.
         */
        private String categoryName;

        public String getPositionSampleRateTip() {
            return positionSampleRateTip;
        }

        public void setPositionSampleRateTip(String positionSampleRateTip) {
            this.positionSampleRateTip = positionSampleRateTip;
        }

        public String getPositionSampleRate() {
            return positionSampleRate;
        }

        public void setPositionSampleRate(String positionSampleRate) {
            this.positionSampleRate = positionSampleRate;
        }

        public String getPlanSampleNum() {
            return planSampleNum;
        }

        public void setPlanSampleNum(String planSampleNum) {
            this.planSampleNum = planSampleNum;
        }

        public String getPrototypeNum() {
            return prototypeNum;
        }

        public void setPrototypeNum(String prototypeNum) {
            this.prototypeNum = prototypeNum;
        }

        public String getPositionNum() {
            return positionNum;
        }

        public void setPositionNum(String positionNum) {
            this.positionNum = positionNum;
        }

        public String getPlanSampleRate() {
            return planSampleRate;
        }

        public void setPlanSampleRate(String planSampleRate) {
            this.planSampleRate = planSampleRate;
        }

        public String getPlanSampleRateTip() {
            return planSampleRateTip;
        }

        public void setPlanSampleRateTip(String planSampleRateTip) {
            this.planSampleRateTip = planSampleRateTip;
        }

        public String getPrototypeRate() {
            return prototypeRate;
        }

        public void setPrototypeRate(String prototypeRate) {
            this.prototypeRate = prototypeRate;
        }

        public String getPrototypeRateTip() {
            return prototypeRateTip;
        }

        public void setPrototypeRateTip(String prototypeRateTip) {
            this.prototypeRateTip = prototypeRateTip;
        }

        public String getSaleRate() {
            return saleRate;
        }

        public void setSaleRate(String saleRate) {
            this.saleRate = saleRate;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }
}
