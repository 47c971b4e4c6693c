package com.mivaro.mobile.pscassistant.workbench.staffmanager.bean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 店员：id 为工号，account 为手机号
 */
public class PSCStaffBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String id;
    private String name;
    private String account;
    private String role;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
