package com.mivaro.mobile.paysdk.utils.log;

import android.util.Log;

/**
 * The first cashier's log.
 */
public class LogUtil {
    private static final String TAG = "paysdk";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logInfo(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void logWithTag(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logInfoWithTag(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
