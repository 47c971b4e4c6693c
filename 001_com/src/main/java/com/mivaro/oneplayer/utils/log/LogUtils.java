package com.mivaro.oneplayer.utils.log;

import android.util.Log;

/**
 * 播放器SDK日志
 */
public class LogUtils {
    private static final String TAG = "OnePlayer";

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
