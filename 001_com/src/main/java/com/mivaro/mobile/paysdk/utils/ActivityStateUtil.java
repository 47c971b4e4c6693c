package com.mivaro.mobile.paysdk.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * Whether an answer may still touch a screen: not when it is closing or gone.
 */
public class ActivityStateUtil {

    public static boolean isActivityInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isFragmentInvalid(Activity activity, Fragment fragment) {
        return isActivityInvalid(activity) || fragment == null || !fragment.isAdded();
    }
}
