/*
 * Plain holder for the fields of a bind submission: POS code, store code, organization number,
 * cashier merchant code, creating user and POS name. Each of the six fields has one getter and one
 * setter that copy the value without any check, so null or empty values pass through unchanged,
 * and a field stays null until its setter is called.
 */
package com.mivaro.mobile.pscassistant.workbench.gathermoneybind.bean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 提交绑定-提交信息类
 */
public class MSTCommitBindInfo {
    /**
     * Static hook read by the Robust patch library; no method in this class passes it to a proxy
     * call.
     */
    public static  ChangeQuickRedirect changeQuickRedirect;

    /**
     * pos编码
     */
    private String posCode;
    /**
     * 门店编号
     */
    private String storeCode;
    /**
     * 组织号
     */
    private String organization;
    /**
     * 收银商家编码
     */
    private String mrchNo;
    /**
     * 创建用户
     */
    private String createUser;
    // pos名称
    private String posName;

    public String getPosCode() {
        return posCode;
    }

    public void setPosCode(String posCode) {
        this.posCode = posCode;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getMrchNo() {
        return mrchNo;
    }

    public void setMrchNo(String mrchNo) {
        this.mrchNo = mrchNo;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getPosName() {
        return posName;
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }
}
