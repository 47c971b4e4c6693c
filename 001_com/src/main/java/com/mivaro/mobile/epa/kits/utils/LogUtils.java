package com.mivaro.mobile.epa.kits.utils;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Short-named log helper used by the pay password and risk check modules.
 */
public class LogUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "EpaKits";

    public static void d(String message) {
        if (PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 909038, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.d(TAG, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        if (PatchProxy.proxy(new Object[]{tag, message}, null, changeQuickRedirect, true, 909039, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.d(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        if (PatchProxy.proxy(new Object[]{tag, message}, null, changeQuickRedirect, true, 909040, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.e(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        if (PatchProxy.proxy(new Object[]{tag, message}, null, changeQuickRedirect, true, 909041, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.d(tag, String.valueOf(message));
    }
}
