package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 可安装日期及其时间段
 */
public class MSTNewInstallInfoBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String installationDate;
    private List<String> installationTimeList;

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
