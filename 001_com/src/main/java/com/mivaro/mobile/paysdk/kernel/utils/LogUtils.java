package com.mivaro.mobile.paysdk.kernel.utils;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Log helper of the pay SDK kernel.
 */
public class LogUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "PaySdk";

    public static void debug(String tag, String message) {
        if (PatchProxy.proxy(new Object[]{tag, message}, null, changeQuickRedirect, true, 909218, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.d(tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        if (PatchProxy.proxy(new Object[]{tag, message}, null, changeQuickRedirect, true, 909219, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.w(tag, String.valueOf(message));
    }

    public static void error(String message) {
        if (PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 909220, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.e(TAG, String.valueOf(message));
    }
}
