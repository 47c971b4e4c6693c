package com.mivaro.sastatistics.tools;

import android.util.Log;

/**
 * SA 统计日志，debug 打开时输出
 */
public final class Logger {
    public static boolean debug;

    private Logger() {
    }

    public static void log(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (debug) {
            Log.i(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
