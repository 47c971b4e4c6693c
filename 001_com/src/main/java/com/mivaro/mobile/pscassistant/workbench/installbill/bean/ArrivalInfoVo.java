package com.mivaro.mobile.pscassistant.workbench.installbill.bean;

import com.meituan.robust.ChangeQuickRedirect;
import java.util.List;

/**
 * 可预约的送达日期及时段
 */
public class ArrivalInfoVo {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String arrivalDate;
    private List<String> arrivalTimeList;
    private String installationDate;
    private List<String> installationTimeList;

    public String getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public List<String> getArrivalTimeList() {
        return arrivalTimeList;
    }

    public void setArrivalTimeList(List<String> arrivalTimeList) {
        this.arrivalTimeList = arrivalTimeList;
    }

    public String getInstallationDate() {
        return installationDate;
    }

    public void setInstallationDate(String installationDate) {
        this.installationDate = installationDate;
    }

    public List<String> getInstallationTimeList() {
        return installationTimeList;
    }

    public void setInstallationTimeList(List<String> installationTimeList) {
        this.installationTimeList = installationTimeList;
    }

}
