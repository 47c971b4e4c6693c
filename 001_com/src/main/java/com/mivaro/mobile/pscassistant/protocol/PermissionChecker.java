/*
 * Static helpers that report whether one runtime permission is granted to the app. Each public
 * has-method passes one fixed manifest permission to checkPermission. For a null context or an
 * empty permission name, checkPermission returns false; otherwise it compares the ContextCompat
 * check, made with the application context, against PERMISSION_GRANTED.
 */
package com.mivaro.mobile.pscassistant.protocol;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

public class PermissionChecker {
    /**
     * 检查权限
     */
    private static boolean checkPermission(Context context, String permission) {
        // A null context, or a null or empty permission string, returns false without asking the
        // system.
        if (context != null && !TextUtils.isEmpty(permission)) {
            Context applicationContext = context.getApplicationContext();
            // From API 23 the result reflects runtime grants, which the user can revoke in system
            // settings, so a true result can become false later.
            if (Build.VERSION.SDK_INT >= 23) {
                int perm = ContextCompat.checkSelfPermission(applicationContext, permission);
                return perm == PackageManager.PERMISSION_GRANTED;
            }
            // Below 23, install-time grants are reported the same way.
            return ContextCompat.checkSelfPermission(applicationContext, permission) == PackageManager.PERMISSION_GRANTED;
        }
        return false;
    }

    private static String[] romBrands = new String[]{"xiaomi"};

    /**
     * 有定位相关的权限
     */
    public static boolean hasLocationPermission(Context context) {
        return checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * 有摄像头权限
     */
    public static boolean hasCameraPermission(Context context) {
        return checkPermission(context, Manifest.permission.CAMERA);
    }

    /**
     * 有录音权限
     */
    public static boolean hasRecordAudioPermission(Context context) {
        return checkPermission(context, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * 有读取联系人的权限
     */
    public static boolean hasReadContactsPermission(Context context) {
        return checkPermission(context, Manifest.permission.READ_CONTACTS);
    }

    /**
     * 有写存储卡的权限
     */
    public static boolean hasWriteStoragePermission(Context context) {
        return checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

}
