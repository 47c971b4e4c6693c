package com.mivaro.mobile.epa.kits.utils;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Log helper of the kits: tagged or untagged messages and exceptions.
 */
public class LogUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "EpaKits";

    public static void log(String message) {
        if (PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 909028, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i(TAG, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        if (PatchProxy.proxy(new Object[]{tag, message}, null, changeQuickRedirect, true, 909029, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i(tag, String.valueOf(message));
    }

    public static void log(Throwable e) {
        if (PatchProxy.proxy(new Object[]{e}, null, changeQuickRedirect, true, 909030, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i(TAG, String.valueOf(e), e);
    }

    public static void debug(String tag, String message) {
        if (PatchProxy.proxy(new Object[]{tag, message}, null, changeQuickRedirect, true, 909031, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.d(tag, String.valueOf(message));
    }

    public static void debug(Throwable e) {
        if (PatchProxy.proxy(new Object[]{e}, null, changeQuickRedirect, true, 909032, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.d(TAG, String.valueOf(e), e);
    }

    public static void info(String tag, String message) {
        if (PatchProxy.proxy(new Object[]{tag, message}, null, changeQuickRedirect, true, 909033, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i(tag, String.valueOf(message));
    }

    public static void error(String message) {
        if (PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 909034, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.e(TAG, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        if (PatchProxy.proxy(new Object[]{tag, message}, null, changeQuickRedirect, true, 909035, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.e(tag, String.valueOf(message));
    }

    public static void error(Throwable e) {
        if (PatchProxy.proxy(new Object[]{e}, null, changeQuickRedirect, true, 909036, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void logException(Throwable e) {
        if (PatchProxy.proxy(new Object[]{e}, null, changeQuickRedirect, true, 909037, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.w(TAG, String.valueOf(e), e);
    }
}
