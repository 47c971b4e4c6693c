/*
 * One installation date with the time slots offered on it. The date and each entry of
 * installationTimeList are plain strings, so neither is parsed or checked for format here. The
 * getter returns the stored list itself.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 安装信息实体类
 */
public class MSTInstallInfoBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    /** 安装日期 */
    private String installationDate;

    /** 安装时间列表 */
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
