package com.mivaro.oneplayer.player.utils;

import android.util.Log;

/**
 * 播放器内核日志
 */
public class PlayerLogUtils {
    private static final String TAG = "OnePlayerCore";

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logError(String msg, Throwable tr) {
        Log.e(TAG, String.valueOf(msg), tr);
    }

    public static void logInfo(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
