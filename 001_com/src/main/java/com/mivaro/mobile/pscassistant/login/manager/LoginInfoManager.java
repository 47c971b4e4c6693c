package com.mivaro.mobile.pscassistant.login.manager;

import com.mivaro.mobile.pscassistant.login.account.LoginSession;

/**
 * 登录信息，读 LoginSession 的会话数据
 */
public class LoginInfoManager extends LoginSession {
}
