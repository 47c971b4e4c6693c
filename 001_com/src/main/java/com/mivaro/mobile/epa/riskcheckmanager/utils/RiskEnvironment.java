package com.mivaro.mobile.epa.riskcheckmanager.utils;

import android.app.Activity;

/**
 * Whether a risk check can't run from this screen: it must still be showing.
 */
public class RiskEnvironment {

    public static boolean isBlocked(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
