/*
 * Copies the login token, the build environment from the ENV_SERVICE manifest meta-data and
 * AppConfig.APP_NAME into SuningSP, under the keys held in LOGIN_TOKEN and ENV and under
 * "appname", so code that reads those preferences sees the current values. init writes all three
 * in one pass after the PatchProxy check. It must run again to refresh them, for example after the
 * login token changes.
 */
package com.mivaro.mobile.pscassistant.common.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.config.app.AppConfig;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;

public class MSTStudyDLUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static String LOGIN_TOKEN = "LoginToken";
    public static String ENV = "ENV";

    public static void init() {
        if (PatchProxy.proxy(new Object[0],null, changeQuickRedirect, true, 19552, new Class[0], Void.TYPE).isSupported){
            return;
        }
        //传递登录token
        SuningSP.getInstance().putPreferencesVal(LOGIN_TOKEN, LoginSession.getLoginToken());

        //传递请求环境
        ApplicationInfo appInfo = null;
        try {
            appInfo = SuningApplication.getInstance().getPackageManager()
                    .getApplicationInfo(SuningApplication.getInstance().getPackageName(), PackageManager.GET_META_DATA);

        } catch (PackageManager.NameNotFoundException e) {
            SuningLog.e(e.toString());
        }
        // If the package lookup failed or there is no meta-data, ENV is not written, so any value
        // stored earlier stays in place.
        if (appInfo != null) {
            if (appInfo.metaData != null) {
                SuningSP.getInstance().putPreferencesVal(ENV, appInfo.metaData.getString("ENV_SERVICE"));
            }
        }


        //appname
        SuningSP.getInstance().putPreferencesVal("appname", AppConfig.APP_NAME);
    }
}
