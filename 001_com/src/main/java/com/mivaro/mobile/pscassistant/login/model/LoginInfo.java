package com.mivaro.mobile.pscassistant.login.model;

import com.mivaro.mobile.pscassistant.login.account.LoginSession;

/**
 * 登录信息，读 LoginSession 的会话数据
 */
public class LoginInfo extends LoginSession {

    /**
     * 当前门店所在城市的编码（选择服务地区时用）
     */
    public static String getAreaCode() {
        return getCityCode();
    }
}
