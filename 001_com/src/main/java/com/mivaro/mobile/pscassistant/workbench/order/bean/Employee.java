/*
 * Holds one store employee's card number, name, role, store code or codes and avatar URL as plain
 * strings, each with a getter and setter and no checks, so every field stays null until it is set.
 */
package com.mivaro.mobile.pscassistant.workbench.order.bean;

import com.meituan.robust.ChangeQuickRedirect;

public class Employee {
    /**
     * Static hook read by the hot-patch library; no method in this class consults it, so it has no
     * effect on these accessors.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String employeeCustNo; //员工卡号
    private String employeeName;   //员工姓名
    private String employeeRole;   //员工岗位
    private String storeCode;   //门店code
    /**
     * A single String even though it holds several store codes; this class does no splitting or
     * joining of it.
     */
    private String storeCodes;  //门店code列表
    private String headImageUrl; //员工头像

    public String getEmployeeCustNo() {
        return employeeCustNo;
    }

    public void setEmployeeCustNo(String employeeCustNo) {
        this.employeeCustNo = employeeCustNo;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getEmployeeRole() {
        return employeeRole;
    }

    public void setEmployeeRole(String employeeRole) {
        this.employeeRole = employeeRole;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreCodes() {
        return storeCodes;
    }

    public void setStoreCodes(String storeCodes) {
        this.storeCodes = storeCodes;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }
}
