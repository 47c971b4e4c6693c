/*
 * Delivery and installation choices for one product from one supplier. It holds product and
 * supplier codes, a need-install flag, an installation phone number and two option lists. Each
 * MSTInstallInfoBean pairs a date with its time slots. MSTDeliveryTimeResp and MSTDeliveryTimeData
 * each carry a list of these beans.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 配送信息实体类
 */
public class MSTDeliveryTimeBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    /** 商品编号 */
    private String cmmdtyCode;

    /** 供应商编号 */
    private String distributorCode;

    /** 是否需要安装 */
    private String needInstall;

    /** 安装电话 */
    private String supplierTelephone;

    /** 配送时间列表 */
    private List<MSTArriveInfoBean> arrivalInfoList;

    /** 安装时间列表 */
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

    /**
     * needInstall is a raw string; no set of allowed values is enforced here, and it is null until
     * set.
     */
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
