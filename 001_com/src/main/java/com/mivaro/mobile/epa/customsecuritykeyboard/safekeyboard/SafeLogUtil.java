package com.mivaro.mobile.epa.customsecuritykeyboard.safekeyboard;

import android.util.Log;

/**
 * Log helper of the security keyboard module.
 */
public class SafeLogUtil {
    private static final String TAG = "SafeKeyboard";

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logException(Throwable e) {
        Log.w(TAG, String.valueOf(e), e);
    }
}
