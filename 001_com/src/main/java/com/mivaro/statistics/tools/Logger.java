package com.mivaro.statistics.tools;

/**
 * 网络监控的调试日志，输出到 TraceLogger
 */
public final class Logger {

    private Logger() {
    }

    public static void d(String msg) {
        TraceLogger.debug(msg);
    }

    public static void e(String msg) {
        TraceLogger.error(msg);
    }
}
