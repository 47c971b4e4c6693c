package com.mivaro.mobile.transfersdk.pay.common.util.log;

import android.util.Log;

/**
 * Log helper of the transfer SDK.
 */
public class LogUtil2 {
    private static final String TAG = "TransferSdk";

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void error(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }
}
