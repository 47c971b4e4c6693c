package com.mivaro.mobile.pscassistant.workbench.order.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.InstallProgressVO;
import java.util.List;

/**
 * 维修单详情
 */
public class FaultBillDetailInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String serviceCode;
    private String serviceStatus;
    private String serviceStatusDesc;
    private String serviceDescription;
    private String serviceMethod;
    private String serviceRemark;
    private String createTime;
    private String jobSit;
    private String jobPersonName;
    private String jobPersonPhone;
    private String receiver;
    private String receiverPhone;
    private String serviceAddress;
    private String repairDate;
    private String repairTime;
    private String cancelBtn;
    private String modifyBtn;
    private List<InstallProgressVO> repairProgressList;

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

    public String getRepairDate() {
        return repairDate;
    }

    public void setRepairDate(String repairDate) {
        this.repairDate = repairDate;
    }

    public String getRepairTime() {
        return repairTime;
    }

    public void setRepairTime(String repairTime) {
        this.repairTime = repairTime;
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

    public List<InstallProgressVO> getRepairProgressList() {
        return repairProgressList;
    }

    public void setRepairProgressList(List<InstallProgressVO> repairProgressList) {
        this.repairProgressList = repairProgressList;
    }


    /** 是否显示取消按钮（cancelBtn 为 "1"） */
    public boolean showCancelBtn() {
        return "1".equals(cancelBtn);
    }

    /** 是否显示修改按钮（modifyBtn 为 "1"） */
    public boolean showModifyBtn() {
        return "1".equals(modifyBtn);
    }
}
