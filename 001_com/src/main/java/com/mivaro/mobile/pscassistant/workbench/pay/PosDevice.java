package com.mivaro.mobile.pscassistant.workbench.pay;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.mivaro.mobile.app.ApplicationHolder;

/**
 * 本机作为收银机的编号：设备的 ANDROID_ID，取不到时为序列号
 */
public final class PosDevice {

    private PosDevice() {
    }

    public static Context appContext() {
        return ApplicationHolder.getApplication();
    }

    public static String getPosCode() {
        Context context = appContext();
        String androidId = context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(androidId) ? Build.SERIAL : androidId;
    }
}
