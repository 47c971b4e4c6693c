package com.mivaro.mobile.pscassistant.workbench.newaddcustomer.bean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 保存顾客：基本信息
 */
public class CustomerBaseInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String mobile;
    private String sex;
    private String age;
    private String name;
    private String custBaseId;
    private String snCustNum;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCustBaseId() {
        return custBaseId;
    }

    public void setCustBaseId(String custBaseId) {
        this.custBaseId = custBaseId;
    }

    public String getSnCustNum() {
        return snCustNum;
    }

    public void setSnCustNum(String snCustNum) {
        this.snCustNum = snCustNum;
    }
}
