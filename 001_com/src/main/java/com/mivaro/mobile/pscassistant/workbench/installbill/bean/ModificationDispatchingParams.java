package com.mivaro.mobile.pscassistant.workbench.installbill.bean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 修改配送信息参数
 */
public class ModificationDispatchingParams {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String orderItemCode;
    private String b2bOrderItemCode;
    private String omsOrderItemNo;
    private String receiverName;
    private String receiverPhone;
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String districtCode;
    private String districtName;
    private String townCode;
    private String townName;
    private String detailAddress;
    private String pickDate;
    private String arrivalDate;
    private String arrivalTime;
    private String installationDate;
    private String installationTime;
    private String deliveryRemark;
    private String nameUpdateFlag;
    private String phoneUpdateFlag;
    private String addressUpdateFlag;
    private String deliveryTimeUpdateFlag;

    public String getOrderItemCode() {
        return orderItemCode;
    }

    public void setOrderItemCode(String orderItemCode) {
        this.orderItemCode = orderItemCode;
    }

    public String getB2bOrderItemCode() {
        return b2bOrderItemCode;
    }

    public void setB2bOrderItemCode(String b2bOrderItemCode) {
        this.b2bOrderItemCode = b2bOrderItemCode;
    }

    public String getOmsOrderItemNo() {
        return omsOrderItemNo;
    }

    public void setOmsOrderItemNo(String omsOrderItemNo) {
        this.omsOrderItemNo = omsOrderItemNo;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getTownCode() {
        return townCode;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getPickDate() {
        return pickDate;
    }

    public void setPickDate(String pickDate) {
        this.pickDate = pickDate;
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

    public String getInstallationDate() {
        return installationDate;
    }

    public void setInstallationDate(String installationDate) {
        this.installationDate = installationDate;
    }

    public String getInstallationTime() {
        return installationTime;
    }

    public void setInstallationTime(String installationTime) {
        this.installationTime = installationTime;
    }

    public String getDeliveryRemark() {
        return deliveryRemark;
    }

    public void setDeliveryRemark(String deliveryRemark) {
        this.deliveryRemark = deliveryRemark;
    }

    public String getNameUpdateFlag() {
        return nameUpdateFlag;
    }

    public void setNameUpdateFlag(String nameUpdateFlag) {
        this.nameUpdateFlag = nameUpdateFlag;
    }

    public String getPhoneUpdateFlag() {
        return phoneUpdateFlag;
    }

    public void setPhoneUpdateFlag(String phoneUpdateFlag) {
        this.phoneUpdateFlag = phoneUpdateFlag;
    }

    public String getAddressUpdateFlag() {
        return addressUpdateFlag;
    }

    public void setAddressUpdateFlag(String addressUpdateFlag) {
        this.addressUpdateFlag = addressUpdateFlag;
    }

    public String getDeliveryTimeUpdateFlag() {
        return deliveryTimeUpdateFlag;
    }

    public void setDeliveryTimeUpdateFlag(String deliveryTimeUpdateFlag) {
        this.deliveryTimeUpdateFlag = deliveryTimeUpdateFlag;
    }

}
