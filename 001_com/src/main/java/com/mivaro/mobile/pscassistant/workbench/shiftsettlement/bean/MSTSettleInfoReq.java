/*
 * Carries the POS and store codes for the daily settlement query. DailySettlementRequest sets both
 * in its constructor and serialises the object to JSON as the "content" form value.
 */
package com.mivaro.mobile.pscassistant.workbench.shiftsettlement.bean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 类描述：交班结算请求
 */
public class MSTSettleInfoReq {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String posCode;
    private String storeCode;

    /**
     * POS编码
     */
    public String getPosCode() {
        return posCode;
    }

    public void setPosCode(String posCode) {
        this.posCode = posCode;
    }

    /**
     * 门店编码
     */
    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }
}
