package com.mivaro.mobile.pscassistant.workbench.installbill.bean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 查询配送信息参数
 */
public class GetDispatchingInfoParams {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String orderCode;
    private String orderItemCode;
    private String omsOrderItemCode;
    private String b2bOrderItemCode;
    private String districtCode;
    private String townCode;
    private String arrivalDate;
    private String arrivalTime;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderItemCode() {
        return orderItemCode;
    }

    public void setOrderItemCode(String orderItemCode) {
        this.orderItemCode = orderItemCode;
    }

    public String getOmsOrderItemCode() {
        return omsOrderItemCode;
    }

    public void setOmsOrderItemCode(String omsOrderItemCode) {
        this.omsOrderItemCode = omsOrderItemCode;
    }

    public String getB2bOrderItemCode() {
        return b2bOrderItemCode;
    }

    public void setB2bOrderItemCode(String b2bOrderItemCode) {
        this.b2bOrderItemCode = b2bOrderItemCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getTownCode() {
        return townCode;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

}
