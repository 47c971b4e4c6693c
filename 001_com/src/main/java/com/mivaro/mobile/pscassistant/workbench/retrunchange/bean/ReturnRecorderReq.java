/*
 * Request holder for a record query, carrying the store code, sub-order code and order code as
 * strings with plain accessors and no checks on them.
 */
package com.mivaro.mobile.pscassistant.workbench.retrunchange.bean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 换货记录请求
 */
public class ReturnRecorderReq {
    /**
     * Static patch hook; none of the accessors read it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String storeCode; //门店code
    private String orderItemCode; //子订单code
    private String orderCode; //订单编号

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getOrderItemCode() {
        return orderItemCode;
    }

    public void setOrderItemCode(String orderItemCode) {
        this.orderItemCode = orderItemCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
