package com.mivaro.mobile.pscassistant.workbench.afterservice.bean;

import com.meituan.robust.ChangeQuickRedirect;
import java.util.List;

/**
 * 可预约的服务日期及时段
 */
public class ServiceTimeInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String serviceDate;
    private List<String> serviceTimeList;
    /** 是否需要安装（同新建页信息的 installFlag） */
    private String installFlag;

    public String getServiceDate() {
        return serviceDate;
    }

    public void setServiceDate(String serviceDate) {
        this.serviceDate = serviceDate;
    }

    public List<String> getServiceTimeList() {
        return serviceTimeList;
    }

    public void setServiceTimeList(List<String> serviceTimeList) {
        this.serviceTimeList = serviceTimeList;
    }


    public String getInstallFlag() {
        return installFlag;
    }

    public void setInstallFlag(String installFlag) {
        this.installFlag = installFlag;
    }
}
