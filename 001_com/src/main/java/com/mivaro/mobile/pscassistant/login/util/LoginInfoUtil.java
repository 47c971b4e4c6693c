package com.mivaro.mobile.pscassistant.login.util;

import com.mivaro.mobile.pscassistant.login.account.LoginSession;

/**
 * 登录信息，读 LoginSession 的会话数据
 */
public class LoginInfoUtil extends LoginSession {
}
