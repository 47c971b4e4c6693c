package com.mivaro.mobile.paysdk.kernel.utils;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Page statistics of the pay screens, in the app's log.
 */
public class StatisticsUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "PayStatistics";

    public static void onPageStart(Object page, String name) {
        if (PatchProxy.proxy(new Object[]{page, name}, null, changeQuickRedirect, true, 909244, new Class[]{Object.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i(TAG, "start " + name);
    }

    public static void onPageEnd(Object page, String name, String tag) {
        if (PatchProxy.proxy(new Object[]{page, name, tag}, null, changeQuickRedirect, true, 909245, new Class[]{Object.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i(TAG, "end " + name + " " + tag);
    }

    public static void onPageResume(Object page, String name) {
        if (PatchProxy.proxy(new Object[]{page, name}, null, changeQuickRedirect, true, 909246, new Class[]{Object.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        onPageStart(page, name);
    }

    public static void onPagePause(Object page, String name, String tag) {
        if (PatchProxy.proxy(new Object[]{page, name, tag}, null, changeQuickRedirect, true, 909247, new Class[]{Object.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        onPageEnd(page, name, tag);
    }

    public static void onFragmentResume(Object page, String name) {
        if (PatchProxy.proxy(new Object[]{page, name}, null, changeQuickRedirect, true, 909248, new Class[]{Object.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        onPageStart(page, name);
    }

    public static void onFragmentPause(Object page, String name, String tag) {
        if (PatchProxy.proxy(new Object[]{page, name, tag}, null, changeQuickRedirect, true, 909249, new Class[]{Object.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        onPageEnd(page, name, tag);
    }
}
