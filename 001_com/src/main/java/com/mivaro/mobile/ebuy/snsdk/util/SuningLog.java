package com.mivaro.mobile.ebuy.snsdk.util;

import android.util.Log;

/**
 * SDK 日志工具：logEnabled 为 false 时不输出。
 */
public class SuningLog {
    private static final String TAG = "SuningLog";

    public static boolean logEnabled = true;

    private static String tag(Object owner) {
        if (owner == null) {
            return TAG;
        }
        if (owner instanceof String) {
            return (String) owner;
        }
        return owner instanceof Class ? ((Class<?>) owner).getSimpleName() : owner.getClass().getSimpleName();
    }

    public static void v(String msg) {
        if (logEnabled) {
            Log.v(TAG, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        if (logEnabled) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void d(Object owner, String msg) {
        if (logEnabled) {
            Log.d(tag(owner), String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (logEnabled) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void i(Object owner, String msg) {
        if (logEnabled) {
            Log.i(tag(owner), String.valueOf(msg));
        }
    }

    public static void w(String msg) {
        if (logEnabled) {
            Log.w(TAG, String.valueOf(msg));
        }
    }

    public static void w(Object owner, String msg) {
        if (logEnabled) {
            Log.w(tag(owner), String.valueOf(msg));
        }
    }

    public static void w(Object owner, Throwable tr) {
        if (logEnabled) {
            Log.w(tag(owner), tr);
        }
    }

    public static void e(String msg) {
        if (logEnabled) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void e(Object owner, String msg) {
        if (logEnabled) {
            Log.e(tag(owner), String.valueOf(msg));
        }
    }

    public static void e(Object owner, Throwable tr) {
        if (logEnabled) {
            Log.e(tag(owner), String.valueOf(tr), tr);
        }
    }

    public static void e(Object owner, String msg, Throwable tr) {
        if (logEnabled) {
            Log.e(tag(owner), String.valueOf(msg), tr);
        }
    }
}
