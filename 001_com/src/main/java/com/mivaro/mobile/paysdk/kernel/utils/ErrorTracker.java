package com.mivaro.mobile.paysdk.kernel.utils;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import java.util.HashMap;
import java.util.Map;

/**
 * Records the pay screens' timings, events and errors in the log, where the app's log
 * collection picks them up.
 */
public class ErrorTracker {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "PayTracker";
    private static final Map<String, Long> starts = new HashMap<>();

    public static void markStart(String module) {
        if (PatchProxy.proxy(new Object[]{module}, null, changeQuickRedirect, true, 909202, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        starts.put(module, System.currentTimeMillis());
    }

    public static void recordModuleStart(String module) {
        if (PatchProxy.proxy(new Object[]{module}, null, changeQuickRedirect, true, 909203, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        markStart(module);
    }

    public static void recordCostTime(String module, long millis) {
        if (PatchProxy.proxy(new Object[]{module, millis}, null, changeQuickRedirect, true, 909204, new Class[]{String.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Log.i(TAG, module + " cost " + millis + "ms");
    }

    public static void recordLoadTime(String module, long millis) {
        if (PatchProxy.proxy(new Object[]{module, millis}, null, changeQuickRedirect, true, 909205, new Class[]{String.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        recordCostTime(module, millis);
    }

    public static void recordError(String module, String url, String type, String detail) {
        if (PatchProxy.proxy(new Object[]{module, url, type, detail}, null, changeQuickRedirect, true, 909206, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.w(TAG, module + " " + url + " " + type + " " + detail);
    }

    public static void trackError(String name, String key, String value, String detail) {
        if (PatchProxy.proxy(new Object[]{name, key, value, detail}, null, changeQuickRedirect, true, 909207, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.w(TAG, name + " " + key + "=" + value + " " + detail);
    }

    public static void recordEvent(String name, String action, String label, String detail) {
        if (PatchProxy.proxy(new Object[]{name, action, label, detail}, null, changeQuickRedirect, true, 909208, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i(TAG, name + " " + action + " " + label + " " + detail);
    }

    public static void trackEvent(String name) {
        if (PatchProxy.proxy(new Object[]{name}, null, changeQuickRedirect, true, 909209, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i(TAG, name);
    }

    public static void trackExposure(Map<String, String> ids) {
        if (PatchProxy.proxy(new Object[]{ids}, null, changeQuickRedirect, true, 909210, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i(TAG, "exposure " + ids);
    }

    public static void trackClick(Map<String, String> ids) {
        if (PatchProxy.proxy(new Object[]{ids}, null, changeQuickRedirect, true, 909211, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i(TAG, "click " + ids);
    }
}
