/*
 * Installation details for one order item: a service code, an install flag kept as a string, the
 * item id and a list of booking time strings. MSTInstallInfoResp carries a list of these.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean;

import java.util.List;

public class MSTInstallInfoData {

    private String serviceCode;
    /**
     * The setter keeps the list passed in, so later changes to that list show through the getter.
     */
    private List<String> bookTimeDetail;
    private String installFlag;

    private String orderItemId;

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public List<String> getBookTimeDetail() {
        return bookTimeDetail;
    }

    public void setBookTimeDetail(List<String> bookTimeDetail) {
        this.bookTimeDetail = bookTimeDetail;
    }

    public String getInstallFlag() {
        return installFlag;
    }

    public void setInstallFlag(String installFlag) {
        this.installFlag = installFlag;
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }
}
