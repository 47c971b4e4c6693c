package com.mivaro.mobile.epa.paypwdmanager.util;

import android.app.Activity;

/**
 * Whether an activity can still start the flow's screens.
 */
public class PayPwdChecker {

    public static boolean isActivityUnavailable(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
