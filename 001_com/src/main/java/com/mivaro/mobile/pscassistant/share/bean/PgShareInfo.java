/*
 * A plain holder of four string values, a distributor code, a price, a product code and an
 * activity id, with getters and setters that do no checks, so any field stays null until set.
 */
package com.mivaro.mobile.pscassistant.share.bean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 拼购自提分享成团参数
 */
public class PgShareInfo {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String distributorCode;
    private String pgSelfPrice;
    private String productCode;
    private String activityId;

    public String getDistributorCode() {
        return distributorCode;
    }

    public void setDistributorCode(String distributorCode) {
        this.distributorCode = distributorCode;
    }

    /**
     * The price is kept as a string, so no rounding, parsing or format is applied here.
     */
    public void setPgSelfPrice(String pgSelfPrice) {
        this.pgSelfPrice = pgSelfPrice;
    }

    public String getPgSelfPrice() {
        return pgSelfPrice;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

}
