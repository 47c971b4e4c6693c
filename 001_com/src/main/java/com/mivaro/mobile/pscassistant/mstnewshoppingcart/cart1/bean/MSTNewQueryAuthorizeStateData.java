package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 授权状态：0 申请中，1 同意，2 拒绝，-1 撤销
 */
public class MSTNewQueryAuthorizeStateData {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String authStatus;
    private String actualAuthType;

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public String getActualAuthType() {
        return actualAuthType;
    }

    public void setActualAuthType(String actualAuthType) {
        this.actualAuthType = actualAuthType;
    }
}
