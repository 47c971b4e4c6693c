package com.mivaro.mobile.paysdk.kernel.utils;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Log helper of the pay screens and requests.
 */
public class LogUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "PaySdk";

    public static void log(String tag, String message) {
        if (PatchProxy.proxy(new Object[]{tag, message}, null, changeQuickRedirect, true, 909221, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i(tag, String.valueOf(message));
    }

    public static void logMessage(String message) {
        if (PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 909222, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i(TAG, String.valueOf(message));
    }

    public static void logWithTag(String tag, String message) {
        if (PatchProxy.proxy(new Object[]{tag, message}, null, changeQuickRedirect, true, 909223, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i(tag, String.valueOf(message));
    }

    public static void logError(String tag, String message) {
        if (PatchProxy.proxy(new Object[]{tag, message}, null, changeQuickRedirect, true, 909224, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.e(tag, String.valueOf(message));
    }

    public static void logError(String message) {
        if (PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 909225, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.e(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        if (PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 909226, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.e(TAG, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        if (PatchProxy.proxy(new Object[]{tag, message}, null, changeQuickRedirect, true, 909227, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        if (PatchProxy.proxy(new Object[]{tag, message}, null, changeQuickRedirect, true, 909228, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i(tag, String.valueOf(message));
    }

    public static void logException(Throwable e) {
        if (PatchProxy.proxy(new Object[]{e}, null, changeQuickRedirect, true, 909229, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.w(TAG, String.valueOf(e), e);
    }

    public static void logException(Class<?> source, Throwable e) {
        if (PatchProxy.proxy(new Object[]{source, e}, null, changeQuickRedirect, true, 909230, new Class[]{Class.class, Throwable.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.w(source.getSimpleName(), String.valueOf(e), e);
    }
}
