package com.mivaro.mobile.pscassistant.login.util;

import com.mivaro.mobile.pscassistant.login.account.LoginSession;

/**
 * 登录信息，读 LoginSession 的会话数据
 */
public class LoginInfoUtils extends LoginSession {

    /**
     * 只有门店视图的账号：不是店长（"1"）的账号只看本店商品
     */
    public static boolean isStoreOnlyUser() {
        return !getRoles().contains("1");
    }
}
