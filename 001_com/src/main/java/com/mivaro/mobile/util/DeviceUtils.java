package com.mivaro.mobile.util;

import android.os.Build;

/**
 * 机型差异：Android 8.0 起选图须经系统文档界面。
 */
public class DeviceUtils {
    public static boolean useDocumentPicker() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isSpecialDevice() {
        return useDocumentPicker();
    }
}
