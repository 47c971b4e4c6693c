package com.mivaro.mobile.rechargepaysdk.pay.common.util.log;

import android.util.Log;

/**
 * The recharge SDK's log.
 */
public class SdkLogger {
    private static final String TAG = "rechargepaysdk";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
