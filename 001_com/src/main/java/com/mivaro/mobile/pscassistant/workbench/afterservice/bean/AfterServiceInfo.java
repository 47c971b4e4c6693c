package com.mivaro.mobile.pscassistant.workbench.afterservice.bean;

import com.meituan.robust.ChangeQuickRedirect;
import java.util.List;

/**
 * 服务单详情
 */
public class AfterServiceInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String serviceCode;
    private String serviceStatus;
    private String serviceStatusDesc;
    private String serviceDescription;
    private String serviceMethod;
    private String serviceRemark;
    private String createTime;
    /**
     * 服务网点
     */
    private String jobSit;
    private String jobPersonName;
    private String jobPersonPhone;
    private String receiver;
    private String receiverPhone;
    private String serviceAddress;
    private String serviceDate;
    private String serviceTime;
    private String cancelBtn;
    private String modifyBtn;
    private List<AfterServiceProgressInfo> serviceProgressList;

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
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

    public String getServiceMethod() {
        return serviceMethod;
    }

    public void setServiceMethod(String serviceMethod) {
        this.serviceMethod = serviceMethod;
    }

    public String getServiceRemark() {
        return serviceRemark;
    }

    public void setServiceRemark(String serviceRemark) {
        this.serviceRemark = serviceRemark;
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

    public String getServiceDate() {
        return serviceDate;
    }

    public void setServiceDate(String serviceDate) {
        this.serviceDate = serviceDate;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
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

    public List<AfterServiceProgressInfo> getServiceProgressList() {
        return serviceProgressList;
    }

    public void setServiceProgressList(List<AfterServiceProgressInfo> serviceProgressList) {
        this.serviceProgressList = serviceProgressList;
    }

}
