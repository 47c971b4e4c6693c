/*
 * Holds one commodity's delivery answer: its commodity code, a logistics provider code, an install
 * flag and a supplier phone as strings, plus separate lists of arrival entries and installation
 * entries. Each field has a plain getter and setter pair with no defaults or checks, so every
 * getter returns null until its setter has run, and the list setters keep the caller's list
 * reference.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean;

import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTArriveInfoBean;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean.MSTInstallInfoBean;

import java.util.List;

/**
 * 打包必达返回数据实体bean
 */
public class MSTNewDeliveryTimeBean {
    private String cmmdtyCode;
    private String distributorCode;//物流商编码
    /**
     * Kept as a String rather than a boolean, so callers compare text values; this class does not
     * define which values mean yes.
     */
    private String needInstall;//是否需要安装
    private String supplierTelephone;//商品安装请拨打供应商电话
    /**
     * Arrival entries and installation entries come from two different bean packages, and nothing
     * here ties the two lists together or keeps their lengths equal.
     */
    private List<MSTArriveInfoBean> arrivalInfoList;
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
