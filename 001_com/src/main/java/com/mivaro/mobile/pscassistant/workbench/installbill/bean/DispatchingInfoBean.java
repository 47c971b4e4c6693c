package com.mivaro.mobile.pscassistant.workbench.installbill.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import java.util.List;

/**
 * 配送信息返回
 */
public class DispatchingInfoBean extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String omsOrderItemCode;
        private String pickDate;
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
        private String deliveryRemark;
        private String nameUpdateFlag;
        private String phoneUpdateFlag;
        private String addressUpdateFlag;
        private String deliveryTimeUpdateFlag;
        private List<ArrivalInfoVo> arrivalInfoList;
        private List<InstallationInfoVo> installationInfoList;

        public String getOmsOrderItemCode() {
            return omsOrderItemCode;
        }

        public void setOmsOrderItemCode(String omsOrderItemCode) {
            this.omsOrderItemCode = omsOrderItemCode;
        }

        public String getPickDate() {
            return pickDate;
        }

        public void setPickDate(String pickDate) {
            this.pickDate = pickDate;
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

        public List<ArrivalInfoVo> getArrivalInfoList() {
            return arrivalInfoList;
        }

        public void setArrivalInfoList(List<ArrivalInfoVo> arrivalInfoList) {
            this.arrivalInfoList = arrivalInfoList;
        }

        public List<InstallationInfoVo> getInstallationInfoList() {
            return installationInfoList;
        }

        public void setInstallationInfoList(List<InstallationInfoVo> installationInfoList) {
            this.installationInfoList = installationInfoList;
        }

    }

}
