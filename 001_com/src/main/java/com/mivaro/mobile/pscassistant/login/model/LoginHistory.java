package com.mivaro.mobile.pscassistant.login.model;

/**
 * 登录历史表的一行：登录过的账号与最近登录时间
 */
public class LoginHistory {
    private String account;
    private long loginTime;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }
}
