package com.mivaro.mobile.epa.paypwdmanager.util;

import android.os.Build;

/**
 * Device facts a new pay password must not be made of: the phone's model and its system build.
 */
public class DeviceInfoUtil {

    public static String getPrimaryInfo() {
        return Build.MODEL;
    }

    public static String getSecondaryInfo() {
        return Build.DISPLAY;
    }
}
