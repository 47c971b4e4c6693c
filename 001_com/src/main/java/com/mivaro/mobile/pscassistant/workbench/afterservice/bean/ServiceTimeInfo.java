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

}
