package com.mivaro.mobile.paysdk.kernel.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Runtime permissions of the pay screens.
 */
public class PermissionChecker2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean hasPermissions(Context context, String[] permissions) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, permissions}, null, changeQuickRedirect, true, 909239, new Class[]{Context.class, String[].class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** False when the user chose "don't ask again" for one of them. */
    public static boolean canRequestPermissions(Activity activity, String[] permissions) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, permissions}, null, changeQuickRedirect, true, 909240, new Class[]{Activity.class, String[].class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        SharedPrefs prefs = new SharedPrefs(activity);
        for (String permission : permissions) {
            boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            if (prefs.wasAsked(permission) && !showRationale) {
                return false;
            }
            if (showRationale) {
                prefs.markAsked(permission);
            }
        }
        return true;
    }

    private static final class SharedPrefs {
        private final android.content.SharedPreferences prefs;

        SharedPrefs(Context context) {
            prefs = context.getSharedPreferences("paysdk_permissions", Context.MODE_PRIVATE);
        }

        boolean wasAsked(String permission) {
            return prefs.getBoolean(permission, false);
        }

        void markAsked(String permission) {
            prefs.edit().putBoolean(permission, true).apply();
        }
    }
}
