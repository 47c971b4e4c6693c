package com.mivaro.mobile.login.util;

import android.os.SystemClock;

/**
 * Whether a tap or focus came too soon after the last one to count again.
 */
public class LoginCheckUtil {
    private static long lastClick;
    private static long lastDoubleClick;

    /** True within 500 ms of the last counted tap. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClick < 500;
        if (!fast) {
            lastClick = now;
        }
        return fast;
    }

    /** True within 1 s of the last counted tap. */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastDoubleClick < 1000;
        if (!fast) {
            lastDoubleClick = now;
        }
        return fast;
    }
}
