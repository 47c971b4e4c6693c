package com.mivaro.mobile.pscassistant.login.event;

import com.mivaro.service.ebuy.service.base.SuningEvent;

/**
 * 注册或绑定账号后登录：携带登录方式
 */
public class LoginEvent extends SuningEvent {
    private final int loginType;

    public LoginEvent(int loginType) {
        super();
        this.loginType = loginType;
    }

    public int getLoginType() {
        return loginType;
    }
}
