package com.mivaro.mobile.pscassistant.base.upgrade.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 已安装的版本号
 */
public class AppVersionHelper {

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
