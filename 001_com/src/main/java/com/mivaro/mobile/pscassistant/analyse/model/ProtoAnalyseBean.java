/*
 * Carries one product's single-store prototype analysis: sales figures, category and region
 * rankings, launch and selling-day data, an evaluation with its level, and a list of SKU detail
 * rows. It does not extend BaseRespBean itself; ProtoAnalyseResp wraps it as its data field to add
 * the response status. All scalar values are Strings, so callers must parse rankings and totals
 * before doing any arithmetic or comparison.
 */
package com.mivaro.mobile.pscassistant.analyse.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 功能：单店原型单品分析
 */
public class ProtoAnalyseBean {
    /**
     * This static Robust redirect field is shared by the class and is not part of the product
     * data.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String spuCode;//商品SPUcode
    private String spuName;//商品名称
    private String salesNum;//销量
    private String salesMoney;//销售额
    private String grossMargin;//毛利率
    /**
     * A ranking is meaningful only against its total: categoryRanking pairs with categoryTotalNum
     * and storeRanking with storeTotalNum, for example "3" of "40".
     */
    private String categoryRanking;//当前店三级品类销量占比排名
    private String categoryTotalNum;//当前店3级品类下商品总数
    private String storeRanking;//三级品类全区域销量占比排名
    private String storeTotalNum;//三级品类下全部门店商品总数
    private String saleDate;//上市时间
    private String saleDay;//开卖天数
    private String saleTotal;//上市以来总销量
    private String evaluation;//评价和建议
    private String evaluationLevel;//评级

    /**
     * The accessor names say detailList, but they read and write the field prototypeSkuRankVOList
     * declared further down. The list is returned as stored, so a caller that changes it changes
     * this bean, and it is null until set.
     */
    public List<ProtoUpgradeDetailBean.DataBean> getDetailList() {
        return prototypeSkuRankVOList;
    }

    public void setDetailList(List<ProtoUpgradeDetailBean.DataBean> prototypeSkuRankVOList) {
        this.prototypeSkuRankVOList = prototypeSkuRankVOList;
    }

    /**
     * It is declared after its accessors, which Java allows. Its elements reuse
     * ProtoUpgradeDetailBean.DataBean rather than a type of their own.
     */
    private List<ProtoUpgradeDetailBean.DataBean> prototypeSkuRankVOList; //当前门店原型商品详情

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public String getSpuName() {
        return spuName;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public String getSalesNum() {
        return salesNum;
    }

    public void setSalesNum(String salesNum) {
        this.salesNum = salesNum;
    }

    public String getSalesMoney() {
        return salesMoney;
    }

    public void setSalesMoney(String salesMoney) {
        this.salesMoney = salesMoney;
    }

    public String getGrossMargin() {
        return grossMargin;
    }

    public void setGrossMargin(String grossMargin) {
        this.grossMargin = grossMargin;
    }

    public String getCategoryRanking() {
        return categoryRanking;
    }

    public void setCategoryRanking(String categoryRanking) {
        this.categoryRanking = categoryRanking;
    }

    public String getCategoryTotalNum() {
        return categoryTotalNum;
    }

    public void setCategoryTotalNum(String categoryTotalNum) {
        this.categoryTotalNum = categoryTotalNum;
    }

    public String getStoreRanking() {
        return storeRanking;
    }

    public void setStoreRanking(String storeRanking) {
        this.storeRanking = storeRanking;
    }

    public String getStoreTotalNum() {
        return storeTotalNum;
    }

    public void setStoreTotalNum(String storeTotalNum) {
        this.storeTotalNum = storeTotalNum;
    }

    public String getSaleDate() {
        return saleDate;
    }

    public void setSaleDate(String saleDate) {
        this.saleDate = saleDate;
    }

    public String getSaleDay() {
        return saleDay;
    }

    public void setSaleDay(String saleDay) {
        this.saleDay = saleDay;
    }

    public String getSaleTotal() {
        return saleTotal;
    }

    public void setSaleTotal(String saleTotal) {
        this.saleTotal = saleTotal;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public String getEvaluationLevel() {
        return evaluationLevel;
    }

    public void setEvaluationLevel(String evaluationLevel) {
        this.evaluationLevel = evaluationLevel;
    }
}
