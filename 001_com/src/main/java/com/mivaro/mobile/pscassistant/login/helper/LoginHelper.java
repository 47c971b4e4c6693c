package com.mivaro.mobile.pscassistant.login.helper;

import com.mivaro.mobile.pscassistant.login.account.LoginSession;

/**
 * 登录信息，读 LoginSession 的会话数据
 */
public class LoginHelper extends LoginSession {

    /**
     * 云信等三方登录用的令牌，即登录令牌
     */
    public static String getThirdToken() {
        return getLoginToken();
    }
}
