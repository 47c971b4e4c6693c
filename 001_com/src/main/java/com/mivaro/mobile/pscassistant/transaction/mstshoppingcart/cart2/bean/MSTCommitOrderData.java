/*
 * Carries the result of committing an order: the created order code and a list of per-item
 * OrderSubmitResp entries.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean;

import java.util.List;

public class MSTCommitOrderData {
    /**
     * Stored as errorList but read and written through getOrderSubmitResp and setOrderSubmitResp;
     * the setter keeps the list passed in.
     */
    private List<OrderSubmitResp> errorList;
    private String orderCode;

    public List<OrderSubmitResp> getOrderSubmitResp() {
        return errorList;
    }

    public void setOrderSubmitResp(List<OrderSubmitResp> errorList) {
        this.errorList = errorList;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
