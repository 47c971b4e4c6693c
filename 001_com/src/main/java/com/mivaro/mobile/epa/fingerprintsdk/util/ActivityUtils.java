/*
 * Tells whether an activity can no longer be used to start another screen. It returns true when
 * the activity is null or already finishing, and false otherwise. FpProxyUtils uses it to skip
 * starting the main fingerprint screen.
 */
package com.mivaro.mobile.epa.fingerprintsdk.util;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ActivityUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isActivityUnusable(Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, (Object)null, changeQuickRedirect, true, 6991, new Class[]{Activity.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean)result.result;
        } else if (activity != null && !activity.isFinishing()) {
            return false;
        } else {
            return true;
        }
    }
}
