/*
 * Prepares a log file for upload. run() encodes the log source with the agent's context and wraps
 * it in a LogFileData stamped with the current time and this task's flags. It then hands that
 * record and the listener to a LogFileZipTask on the agent's executor, so zipping and what follows
 * run as a separate task.
 */
package com.mivaro.statistics;

import com.mivaro.statistics.logupload.LogFileZipTask;
import com.mivaro.statistics.beans.LogFileData;
import com.mivaro.statistics.tools.Codec;
import com.mivaro.statistics.tools.TraceLogger;

/**
 * 日志上传的意图（用于多线程）
 */
public final class LogFileUploadTask implements Runnable {
    final StatisticsCore agent;
    final Object logSource;
    final String logFileName;
    final boolean sendImmediately;
    final boolean deleteLogSourceFile;
    final boolean structured;
    final boolean sdkLog;
    final CloudytraceLogFileUploadListener listener;

    /**
     * logSource is typed Object and its handling is left to Codec.encodeWithContext; the listener
     * goes unchanged to the zip task.
     */
    LogFileUploadTask(StatisticsCore agent, Object logSource, String logFileName, boolean sendImmediately, boolean deleteLogSourceFile,
                                     CloudytraceLogFileUploadListener listener) {
        this.agent = agent;
        this.logSource = logSource;
        this.logFileName = logFileName;
        this.sendImmediately = sendImmediately;
        this.deleteLogSourceFile = deleteLogSourceFile;
        // structured and sdkLog are not constructor parameters, so every upload uses structured
        // true and sdkLog false.
        this.structured = true;
        this.sdkLog = false;
        this.listener = listener;
    }

    @Override
    public void run() {
        String content = Codec.encodeWithContext(agent.getContext(), logSource);
        LogFileData logFileData = new LogFileData(Codec.currentTime(), logFileName, content, sendImmediately, deleteLogSourceFile, structured, sdkLog);
        TraceLogger.verbose("uploadLogFile", logFileData.toLogString());

        // execute only submits the zip task, so run() returns without waiting for the zip to
        // finish.
        agent.executor.execute(new LogFileZipTask(logFileData, listener));
    }
}
