package com.mivaro.mobile.pscassistant.login.prefs;

import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;

/**
 * 登录方式的偏好：登录入口标志（"0" 账号、"2" 新登录页）、登录模式与 SRCTOKEN
 */
public class LoginPreferences {

    public static void setLoginFlag(String flag) {
        SuningSP.getInstance().putPreferencesVal("login_entry_flag", flag);
    }

    public static void saveLoginMode(String mode) {
        SuningSP.getInstance().putPreferencesVal("login_mode", mode);
    }

    public static String getSrcToken() {
        return SuningSP.getInstance().getPreferencesVal("SRCTOKEN", "");
    }
}
