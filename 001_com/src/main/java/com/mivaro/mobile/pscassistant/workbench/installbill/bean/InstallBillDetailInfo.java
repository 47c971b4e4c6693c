package com.mivaro.mobile.pscassistant.workbench.installbill.bean;

import com.meituan.robust.ChangeQuickRedirect;
import java.util.List;

/**
 * 安装单（列表的一条，也是详情）
 */
public class InstallBillDetailInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String serviceCode;
    private String orderCode;
    private String orderItemCode;
    private String cmmdtyCode;
    private String goodsCode;
    private String serviceStatus;
    private String serviceStatusDesc;
    private String serviceDescription;
    private String serviceType;
    private String createTime;
    private String jobSit;
    private String jobPersonName;
    private String jobPersonPhone;
    private String receiver;
    private String receiverPhone;
    private String serviceAddress;
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String districtCode;
    private String districtName;
    private String townCode;
    private String townName;
    private String installDate;
    private String installTime;
    private String cancelBtn;
    private String modifyBtn;
    private List<InstallProgressVO> installProgress;
    private List<InstallationInfoVo> installTimeList;
    private boolean last;

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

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

    public String getCmmdtyCode() {
        return cmmdtyCode;
    }

    public void setCmmdtyCode(String cmmdtyCode) {
        this.cmmdtyCode = cmmdtyCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(String serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public String getServiceStatusDesc() {
        return serviceStatusDesc;
    }

    public void setServiceStatusDesc(String serviceStatusDesc) {
        this.serviceStatusDesc = serviceStatusDesc;
    }

    public String getServiceDescription() {
        return serviceDescription;
    }

    public void setServiceDescription(String serviceDescription) {
        this.serviceDescription = serviceDescription;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getJobSit() {
        return jobSit;
    }

    public void setJobSit(String jobSit) {
        this.jobSit = jobSit;
    }

    public String getJobPersonName() {
        return jobPersonName;
    }

    public void setJobPersonName(String jobPersonName) {
        this.jobPersonName = jobPersonName;
    }

    public String getJobPersonPhone() {
        return jobPersonPhone;
    }

    public void setJobPersonPhone(String jobPersonPhone) {
        this.jobPersonPhone = jobPersonPhone;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getServiceAddress() {
        return serviceAddress;
    }

    public void setServiceAddress(String serviceAddress) {
        this.serviceAddress = serviceAddress;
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

    public String getInstallDate() {
        return installDate;
    }

    public void setInstallDate(String installDate) {
        this.installDate = installDate;
    }

    public String getInstallTime() {
        return installTime;
    }

    public void setInstallTime(String installTime) {
        this.installTime = installTime;
    }

    public String getCancelBtn() {
        return cancelBtn;
    }

    public void setCancelBtn(String cancelBtn) {
        this.cancelBtn = cancelBtn;
    }

    public String getModifyBtn() {
        return modifyBtn;
    }

    public void setModifyBtn(String modifyBtn) {
        this.modifyBtn = modifyBtn;
    }

    public List<InstallProgressVO> getInstallProgress() {
        return installProgress;
    }

    public void setInstallProgress(List<InstallProgressVO> installProgress) {
        this.installProgress = installProgress;
    }

    public List<InstallationInfoVo> getInstallTimeList() {
        return installTimeList;
    }

    public void setInstallTimeList(List<InstallationInfoVo> installTimeList) {
        this.installTimeList = installTimeList;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

}
