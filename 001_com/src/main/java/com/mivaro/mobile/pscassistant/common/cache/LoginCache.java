package com.mivaro.mobile.pscassistant.common.cache;

import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;

/**
 * 注册、绑定时记下的登录账号、密码与会员号（UserPreferences 的同名键）
 */
public class LoginCache {

    public static void saveAccount(String account) {
        SuningSP.getInstance().putPreferencesVal("yglogonAccount", account);
    }

    public static void savePassword(String password) {
        SuningSP.getInstance().putPreferencesVal("yglogonPsw", password);
    }

    public static void saveCustNo(String custNo) {
        SuningSP.getInstance().putPreferencesVal("psc_custNo", custNo);
    }

    public static String getCustNo() {
        return SuningSP.getInstance().getPreferencesVal("psc_custNo", "");
    }
}
