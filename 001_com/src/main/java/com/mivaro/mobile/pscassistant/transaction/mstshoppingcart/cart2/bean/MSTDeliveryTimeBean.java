/*
 * Describes delivery and installation timing for one commodity from one distributor: the commodity
 * and distributor codes, an install marker and supplier phone kept as strings, and lists of
 * arrival and installation slots. Lists of these beans are carried by MSTDeliveryTimeData and
 * MSTDeliveryTimeResp.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean;

import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTArriveInfoBean;

import java.util.List;

public class MSTDeliveryTimeBean {
    private String cmmdtyCode;
    private String distributorCode;
    /**
     * Held as a string rather than a boolean, so callers compare it against string values.
     */
    private String needInstall;
    private String supplierTelephone;
    /**
     * Arrival entries use MSTArriveInfoBean from the mstnewshoppingcart package, while install
     * entries use this package's bean.
     */
    private List<MSTArriveInfoBean> arrivalInfoList;
    /**
     * Installation slots are grouped by date, each MSTInstallInfoBean holding one date and its
     * time strings.
     */
    private List<MSTInstallInfoBean> installationInfoList;

    public String getCmmdtyCode() {
        return cmmdtyCode;
    }

    public void setCmmdtyCode(String cmmdtyCode) {
        this.cmmdtyCode = cmmdtyCode;
    }

    public String getDistributorCode() {
        return distributorCode;
    }

    public void setDistributorCode(String distributorCode) {
        this.distributorCode = distributorCode;
    }

    public String getNeedInstall() {
        return needInstall;
    }

    public void setNeedInstall(String needInstall) {
        this.needInstall = needInstall;
    }

    public String getSupplierTelephone() {
        return supplierTelephone;
    }

    public void setSupplierTelephone(String supplierTelephone) {
        this.supplierTelephone = supplierTelephone;
    }

    public List<MSTArriveInfoBean> getArrivalInfoList() {
        return arrivalInfoList;
    }

    public void setArrivalInfoList(List<MSTArriveInfoBean> arrivalInfoList) {
        this.arrivalInfoList = arrivalInfoList;
    }

    public List<MSTInstallInfoBean> getInstallationInfoList() {
        return installationInfoList;
    }

    public void setInstallationInfoList(List<MSTInstallInfoBean> installationInfoList) {
        this.installationInfoList = installationInfoList;
    }
}
