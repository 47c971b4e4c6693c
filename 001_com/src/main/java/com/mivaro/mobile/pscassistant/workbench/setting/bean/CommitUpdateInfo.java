/*
 * Holds a store's details as plain string properties, along with a list of store category entries,
 * and prints them all in toString. Nothing here checks or copies values: each setter stores the
 * reference it is given and each getter returns it. setList keeps the caller's own list, so later
 * changes to that list show through this object. Only toString goes through the patch proxy; the
 * accessors always run directly.
 */
package com.mivaro.mobile.pscassistant.workbench.setting.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class CommitUpdateInfo {
    /**
     * 热修复补丁入口
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String name;
    /**
     * The getter, the setter and the toString label all use the spelling "moblie", so renaming the
     * field means changing all three together.
     */
    private String moblie;//手机号
    private String merchantCustNo; //客户编号
    private String detailAddress;
    private String districtCode;
    private String townCode;
    private String storeCode;
    private String merchantId;
    private String districtName;
    private String townName;
    /**
     * The category entries for this store. setList stores the reference it is given, and toString
     * prints it using the list's own toString.
     */
    private List<CommitStoreCategoryCodeListBean> list;

    public String getName() {
        return name;
    }

    public String getMoblie() {
        return moblie;
    }

    public String getMerchantCustNo() {
        return merchantCustNo;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getTownCode() {
        return townCode;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getTownName() {
        return townName;
    }

    public List<CommitStoreCategoryCodeListBean> getList() {
        return list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMoblie(String moblie) {
        this.moblie = moblie;
    }

    public void setMerchantCustNo(String merchantCustNo) {
        this.merchantCustNo = merchantCustNo;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public void setList(List<CommitStoreCategoryCodeListBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // When PatchProxy reports the call as supported, its result replaces the whole method.
        // Otherwise the fields below are joined into one string.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29678, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Each string field prints between single quotes, so a null value shows as name='null' and
        // a value shows as name='Shop A'. The list prints without quotes, as list=null or
        // list=[...] with each entry's own toString inside.
        return "CommitUpdateInfo{" +
                "name='" + name + '\'' +
                ", moblie='" + moblie + '\'' +
                ", merchantCustNo='" + merchantCustNo + '\'' +
                ", detailAddress='" + detailAddress + '\'' +
                ", districtCode='" + districtCode + '\'' +
                ", townCode='" + townCode + '\'' +
                ", storeCode='" + storeCode + '\'' +
                ", merchantId='" + merchantId + '\'' +
                ", districtName='" + districtName + '\'' +
                ", townName='" + townName + '\'' +
                ", list=" + list +
                '}';
    }
}
