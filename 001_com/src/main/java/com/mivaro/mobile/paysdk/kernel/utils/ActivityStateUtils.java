package com.mivaro.mobile.paysdk.kernel.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Whether a screen may still be updated from a callback.
 */
public class ActivityStateUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isActivityInvalid(Activity activity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 909155, new Class[]{Activity.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isActivityInvalid(Activity activity, Fragment fragment) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, fragment}, null, changeQuickRedirect, true, 909156, new Class[]{Activity.class, Fragment.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return isActivityInvalid(activity) || fragment != null && (!fragment.isAdded() || fragment.isRemoving());
    }

    public static boolean isFragmentInvalid(Activity activity, Fragment fragment) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, fragment}, null, changeQuickRedirect, true, 909157, new Class[]{Activity.class, Fragment.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return isActivityInvalid(activity, fragment);
    }

    public static boolean isActivityFinishing(Activity activity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 909158, new Class[]{Activity.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return isActivityInvalid(activity);
    }

    public static boolean isFinishing(Activity activity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 909159, new Class[]{Activity.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return isActivityInvalid(activity);
    }

    public static boolean isFinishing(Activity activity, Fragment fragment) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, fragment}, null, changeQuickRedirect, true, 909160, new Class[]{Activity.class, Fragment.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return isActivityInvalid(activity, fragment);
    }

    /** Opens the app's system settings. */
    public static void openSettings(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 909161, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
