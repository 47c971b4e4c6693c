package com.galvedor.lib.utils;

import android.util.Log;

import com.galvedor.lib.GalveDorManager;

/**
 * 推送日志：调试日志只在 GalveDorManager 打开日志时输出，警告和错误总是输出
 */
public class YXLogUtils {

    private static final String PREFIX = "YXPush-";

    public static void d(String tag, String msg) {
        if (GalveDorManager.getLogDebug()) {
            Log.d(PREFIX + tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (GalveDorManager.getLogDebug()) {
            Log.i(PREFIX + tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        Log.w(PREFIX + tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(PREFIX + tag, msg);
    }
}
