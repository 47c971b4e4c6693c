/*
 * Mutable holder for the four values sent in a store-binding login request. Each setter returns
 * this, so a caller can build the object in one chain, as the login screen does.
 */
package com.mivaro.mobile.pscassistant.thirdpartlogin.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AuthLoginParams {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * All four fields start null, and each getter returns null until its matching setter has run.
     */
    private String authParams;
    private String storeCode;
    private String createUser;
    private String loginWay;

    @Override
    public String toString() {
        // Robust's PatchProxy is consulted first; when a patch supports this method, its string is
        // returned instead of the built description.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25680, new Class[0], String.class);
        return result.isSupported ? (String) result.result : "AuthLoginParams{" +
                "authParams='" + authParams + '\'' +
                ", storeCode='" + storeCode + '\'' +
                ", creatUser='" + createUser + '\'' +
                ", loginWay='" + loginWay + '\'' +
                '}';
    }

    /**
     * 从super guide 获取的数据
     * */
    public String getAuthParams() {
        return authParams;
    }

    public AuthLoginParams setAuthParams(String authParams) {
        this.authParams = authParams;
        return this;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public AuthLoginParams setStoreCode(String storeCode) {
        this.storeCode = storeCode;
        return this;
    }

    /**
     * 操作用户
     * */
    public String getCreateUser() {
        return createUser;
    }

    public AuthLoginParams setCreateUser(String createUser) {
        this.createUser = createUser;
        return this;
    }

    public String getLoginWay() {
        return loginWay;
    }

    public AuthLoginParams setLoginWay(String loginWay) {
        this.loginWay = loginWay;
        return this;
    }
}
