package com.mivaro.mobile.epa.kits.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Runtime permission helper.
 */
public class PermissionUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Whether each permission is granted, by permission, in the order asked.
     */
    public static Map<String, Boolean> checkPermissions(Context context, String[] permissions) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, permissions}, null, changeQuickRedirect, true, 909101, new Class[]{Context.class, String[].class}, Map.class);
        if (proxyResult.isSupported) {
            return (Map) proxyResult.result;
        }
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String permission : permissions) {
            result.put(permission, ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED);
        }
        return result;
    }

    public static void requestPermissions(Activity activity, int requestCode, String[] permissions) {
        if (PatchProxy.proxy(new Object[]{activity, requestCode, permissions}, null, changeQuickRedirect, true, 909048, new Class[]{Activity.class, Integer.TYPE, String[].class}, Void.TYPE).isSupported) {
            return;
        }
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
