/*
 * Checks Android runtime permissions and asks the user for any not yet granted.
 * checkAndApplyPermissions filters the requested list through getDeniedPermissions, which asks
 * hasPermission about each one, then passes only the missing ones to the system request on API 23
 * and later. Below API 23 every permission counts as granted, so nothing is requested and an empty
 * array comes back.
 */
package com.mivaro.mobile.epa.kits.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.PermissionChecker;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class PermissionUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 检查并申请权限，返回尚未授予的权限；申请失败时返回null
     */
    public static String[] checkAndApplyPermissions(Activity context, int requestCode, String... permissions) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(requestCode), permissions}, null,
                changeQuickRedirect, true, 7505, new Class[]{Activity.class, Integer.TYPE, String[].class},
                String[].class);
        if (result.isSupported) {
            return (String[]) result.result;
        } else {
            LogUtil.debug("PermissionUtil", "checkAndApplyAppPermissions");
            // A destroyed activity cannot show the request dialog, so null is returned before any
            // check runs.
            if (ActivityUtils.isActivityDestroyed(context)) {
                return null;
            }

            String[] deniedPermissions = getDeniedPermissions(context, permissions);

            LogUtil.debug("PermissionUtil", "applyAppPermissions");
            // An empty array means everything is already granted, and no request is made. A null
            // array from getDeniedPermissions is passed back as null. The user's answer arrives
            // later through the activity's onRequestPermissionsResult with this requestCode, so
            // the returned array lists what was missing at call time, not the final outcome.
            if (deniedPermissions != null && deniedPermissions.length > 0 && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    context.requestPermissions(deniedPermissions, requestCode);
                } catch (Exception e) {
                    LogUtil.error(e);
                    // Null here means the request itself failed, unlike the empty array that means
                    // all were granted.
                    return null;
                }
            }

            return deniedPermissions;
        }
    }

    /**
     * 获取权限中需要申请权限的列表
     */
    public static String[] getDeniedPermissions(Context context, String... permissions) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, permissions}, null, changeQuickRedirect, true,
                7507, new Class[]{Context.class, String[].class}, String[].class);
        if (result.isSupported) {
            return (String[]) result.result;
        } else if (context != null && permissions.length != 0) {
            ArrayList list = new ArrayList<String>();
            int len = permissions.length;

            for (int i = 0; i < len; ++i) {
                String permission = permissions[i];
                if (!hasPermission(context, permission)) {
                    list.add(permission);
                }
            }

            return (String[]) list.toArray(new String[0]);
        } else {
            return null;
        }
    }

    /**
     * 查询是否已授予authority权限
     */
    public static boolean hasPermission(Context context, String authority) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, authority}, null, changeQuickRedirect, true,
                7508, new Class[]{Context.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Before API 23, permissions are granted at install time, so each one is reported as
            // held.
            return true;
        } else {
            try {
                // For apps targeting below 23, the plain check reports granted even after the user
                // revokes in settings. PermissionChecker also consults app ops.
                if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                    return context.checkSelfPermission(authority) == PackageManager.PERMISSION_GRANTED;
                } else {
                    return PermissionChecker.checkSelfPermission(context, authority) == PackageManager.PERMISSION_GRANTED;
                }
            } catch (Exception e) {
                LogUtil.error(e);
                // Any failure during the check counts as not granted, so the caller will request
                // that permission.
                return false;
            }
        }
    }
}
