/*
 * Holds the four string fields sent to confirm a shift handover and settlement.
 * ConfirmSettleRequest fills them from the login session and its own arguments, then serialises
 * the object to JSON as the "content" form value.
 */
package com.mivaro.mobile.pscassistant.workbench.shiftsettlement.bean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 类描述：确认交班并结算请求
 */
public class MSTConfirmSettleReq {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set from LoginSession when ConfirmSettleRequest is constructed, not passed in by the caller.
     */
    private String employeeCode;
    private String posCode;
    private String storeCode;
    /**
     * Passed through unchanged from SettlementPresenter.confirmSettlement, and no value is checked
     * here.
     */
    private String operatorType;

    /**
     * 营业员编码
     */
    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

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
     * 店铺编码
     */
    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    /**
     * 操作类型
     */
    public String getOperatorType() {
        return operatorType;
    }

    public void setOperatorType(String operatorType) {
        this.operatorType = operatorType;
    }
}
