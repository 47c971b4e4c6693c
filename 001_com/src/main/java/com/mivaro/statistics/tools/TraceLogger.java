/*
 * Logging helpers that write to Android's log under one fixed tag, printed only while the static
 * enabled flag is true. Plain messages are wrapped as "[msg]" and tagged ones as "[--tag-- msg]".
 * The logAndReport overloads can also turn an error into a custom "error" event and save it
 * through EventLogWriter; this reporting does not depend on the flag. The tagged error and
 * logError overloads pass report as false, so they only log.
 */
package com.mivaro.statistics.tools;

import android.util.Log;

import com.mivaro.statistics.StatisticsCore;
import com.mivaro.statistics.beans.CommonInfo;
import com.mivaro.statistics.beans.CustomData;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

/**
 * Trace Logger
 *
 */
public final class TraceLogger {

    /**
     * DEBUG Flag TAG
     */
    private static final String TRACE_TAG = "SnCloudyTrace";

    /**
     * DEBUG flag
     */
    public static boolean enabled = false;

    private static String formatMessage(String msg) {
        // For example, "x" becomes "[x]"; a null message becomes "[null]".
        return String.format("[%s]", msg);
    }

    private static String formatTaggedMessage(String tag, String msg) {
        // For example, tag "Net" and message "fail" become "[--Net-- fail]".
        return String.format("[--%s-- %s]", tag, msg);
    }

    public static void verbose(String msg) {
        if (enabled) {
            Log.v(TRACE_TAG, formatMessage(msg));
        }
    }

    public static void verbose(String tag, String msg) {
        if (enabled) {
            Log.v(TRACE_TAG, formatTaggedMessage(tag, msg));
        }
    }

    public static void info(String msg) {
        if (enabled) {
            Log.i(TRACE_TAG, formatMessage(msg));
        }
    }

    public static void info(String tag, String msg) {
        if (enabled) {
            Log.i(TRACE_TAG, formatTaggedMessage(tag, msg));
        }
    }

    public static void debug(String msg) {
        if (enabled) {
            Log.d(TRACE_TAG, formatMessage(msg));
        }
    }

    public static void debug(String tag, String msg) {
        if (enabled) {
            Log.d(TRACE_TAG, formatTaggedMessage(tag, msg));
        }
    }

    public static void warn(String msg) {
        if (enabled) {
            Log.w(TRACE_TAG, formatMessage(msg));
        }
    }

    public static void warn(String tag, String msg) {
        if (enabled) {
            Log.w(TRACE_TAG, formatTaggedMessage(tag, msg));
        }
    }

    public static void error(String msg) {
        if (enabled) {
            Log.e(TRACE_TAG, formatMessage(msg));
        }
    }

    public static void error(String tag, String msg) {
        // Report is false, so this only logs and does so only while enabled.
        logAndReport(tag, msg, false);
    }

    public static void logError(String tag, Throwable tr) {
        logAndReport(tag, tr, false);
    }

    public static void logAndReport(String tag, String msg, boolean report) {
        if (enabled) {
            Log.e(TRACE_TAG, formatTaggedMessage(tag, msg));
        }
        // Checked separately from enabled, so reporting still happens with logging turned off.
        if (report) {
            reportToServer(tag, msg);
        }
    }

    public static void logAndReport(String tag, Throwable tr, boolean report) {
        if (enabled) {
            // The leading newline starts the stack trace on its own log line.
            Log.e(TRACE_TAG, formatTaggedMessage(tag, "\n" + stackTraceOf(tr)));
        }
        if (report) {
            // The stack trace is built again for the report, so it is computed twice when both
            // logging and reporting are on.
            reportToServer(tag, stackTraceOf(tr));
        }
    }

    public static void logError(Throwable tr) {
        if (enabled) {
            Log.e(TRACE_TAG, formatMessage(stackTraceOf(tr)));
        }
    }

    private static void reportToServer(String tag, String msg) {
        try {
            CustomData customData = new CustomData(Codec.newEventId(), "error", "", tag, msg);
            // The event key takes the app id before setAppId replaces it on this CommonInfo
            // object.
            CommonInfo commonInfo = StatisticsCore.getInstance().getCommonInfoManager().copy();
            // 使用appId作为key的一部分
            customData.setKey(tag + "@" + commonInfo.getAppId());
            // 上报时使用的appId
            commonInfo.setAppId("YOUR_APP_ID");

            // The map holds the string forms of the common info and the custom data; both the
            // encoded form and the map itself are passed to saveEvent.
            Map<String, Object> additionalMap = new HashMap<>();
            additionalMap.put("sys_data", commonInfo.toString());
            additionalMap.put("custom_data", customData.toString());

            EventLogWriter.saveEvent("sendQueueCustom",
                    Codec.encode(additionalMap),
                    additionalMap);
        } catch (Throwable inner) {
            // Errors raised while reporting are only logged through logError(Throwable), which
            // never reports, so a failed report does not trigger another report.
            logError(inner);
        }
    }

    public static String stackTraceOf(Throwable throwable) {
        // A null throwable gives this fixed text instead of throwing.
        String stackTraceString = "Throwable is null";
        if (throwable == null) {
            return stackTraceString;
        }
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            throwable.printStackTrace(pw);
            // Closing the PrintWriter flushes it, so the StringWriter holds the full trace before
            // it is read.
            pw.close();
            stackTraceString = sw.toString();
        } catch (Throwable inner) {
            logAndReport("Catch.GetStackTrace", inner, true);
            // If formatting the trace fails, the caller gets an empty string.
            stackTraceString = "";
        }
        return stackTraceString;
    }
}
