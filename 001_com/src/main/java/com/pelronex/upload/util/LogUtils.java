package com.pelronex.upload.util;

import android.util.Log;

/**
 * 上传模块日志
 */
class LogUtils {
    private static final String TAG = "Upload";

    static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
