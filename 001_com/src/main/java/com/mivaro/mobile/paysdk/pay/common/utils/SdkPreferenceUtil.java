package com.mivaro.mobile.paysdk.pay.common.utils;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Choices the pay SDK remembers across sessions (e.g. the answer to the permission note).
 */
public class SdkPreferenceUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String FILE = "paysdk_preferences";

    public static boolean getBoolean(Context context, String key, boolean fallback) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, key, fallback}, null, changeQuickRedirect, true, 909437, new Class[]{Context.class, String.class, Boolean.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getBoolean(key, fallback);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        if (PatchProxy.proxy(new Object[]{context, key, value}, null, changeQuickRedirect, true, 909438, new Class[]{Context.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
