package com.mivaro.mobile.epa.kits.utils;

import android.app.Activity;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Tells whether an activity can still show dialogs or start screens.
 */
public class ActivityUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isDestroyed(Activity activity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 909042, new Class[]{Activity.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * A context that is not an activity counts as usable.
     */
    public static boolean isActivityDestroyed(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 909043, new Class[]{Context.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (context == null) {
            return true;
        }
        return context instanceof Activity && isDestroyed((Activity) context);
    }
}
