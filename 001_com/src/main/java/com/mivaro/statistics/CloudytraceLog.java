/*
 * Mirrors Android logging calls into an in-memory cache so that recent log lines can later be
 * collected as one string. Each level method first appends to the cache, which happens only while
 * the statistics core is enabled, and then forwards to android.util.Log only when
 * TraceLogger.enabled is set. The two switches are independent, so a line can be cached without
 * being printed, or printed without being cached.
 */
package com.mivaro.statistics;

import android.util.Log;

import com.mivaro.statistics.core.BoundedQueue;
import com.mivaro.statistics.tools.Codec;
import com.mivaro.statistics.tools.TraceLogger;

public final class CloudytraceLog {

    /** 最近的日志行，最多保留100条 */
    private static final BoundedQueue<String> logCache = new BoundedQueue<String>(100);

    public static void d(String tag, String msg) {
        appendLog("D", tag, msg);
        if (TraceLogger.enabled) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        appendLog("E", tag, msg);
        if (TraceLogger.enabled) {
            Log.e(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        appendLog("I", tag, msg);
        if (TraceLogger.enabled) {
            Log.i(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        appendLog("V", tag, msg);
        if (TraceLogger.enabled) {
            Log.v(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        appendLog("W", tag, msg);
        if (TraceLogger.enabled) {
            Log.w(tag, msg);
        }
    }

    public static void wtf(String tag, String msg) {
        appendLog("WTF", tag, msg);
        if (TraceLogger.enabled) {
            Log.wtf(tag, msg);
        }
    }

    /**
     * Each cached line is the Codec prefix, the process id in parentheses, the level, a slash, the
     * tag, a space and the message, e.g. "<prefix>(1234) E/Net timeout".
     */
    private static void appendLog(String level, String tag, String msg) {
        if (StatisticsCore.getInstance().isEnabled()) {
            StringBuffer content = new StringBuffer();
            content.append(Codec.logPrefix()).append("(").append(android.os.Process.myPid()).append(") ").append(level)
                    .append('/').append(tag).append(" ").append(msg);
            logCache.add(content.toString());
        }
    }

    /**
     * Returns an empty string when nothing is cached; otherwise each non-null line is followed by
     * a newline.
     */
    public static String getLogs() {
        String ret = "";
        if (logCache.size() > 0) {
            StringBuilder valueBuilder = new StringBuilder();
            // The queue is iterated while holding its monitor, so other code that synchronizes on
            // the same queue cannot change it during the loop.
            synchronized (logCache) {
                for (String s : logCache.getQueue()) {
                    if (s != null) {
                        // 过长的行被截断
                        if (s.length() > 199) {
                            // Lines longer than 199 characters keep only their first 198, so a
                            // 250-character line becomes 198 characters while a 199-character line
                            // is kept whole.
                            s = s.substring(0, 198);
                        }
                        valueBuilder.append(s).append("\n");
                    }
                }
            }
            ret = valueBuilder.toString();
        }
        return ret;
    }
}
