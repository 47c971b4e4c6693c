package com.mivaro.mobile.pscassistant.home.bean;

/**
 * 推广数据查询参数：起止日期（yyyy-MM-dd）与门店
 */
public class SpreadDataRequestBean {
    private String startDate;
    private String endDate;
    private String storeCode;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }
}
