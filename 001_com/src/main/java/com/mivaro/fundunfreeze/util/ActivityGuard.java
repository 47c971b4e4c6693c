package com.mivaro.fundunfreeze.util;

import android.app.Activity;

/**
 * Whether a screen may still be updated from a callback.
 */
public class ActivityGuard {

    public static boolean isActivityInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
