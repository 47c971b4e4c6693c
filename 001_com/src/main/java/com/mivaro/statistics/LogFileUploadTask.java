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
    final boolean flag1;
    final boolean flag2;
    final boolean flag3;
    final boolean flag4;
    final CloudytraceLogFileUploadListener listener;

    LogFileUploadTask(StatisticsCore agent, Object object, String s, boolean flag1, boolean flag2,
                                     CloudytraceLogFileUploadListener listener) {
        this.agent = agent;
        this.logSource = object;
        this.logFileName = s;
        this.flag1 = flag1;
        this.flag2 = flag2;
        // flag3 and flag4 are not constructor parameters, so every upload uses flag3 true and
        // flag4 false.
        this.flag3 = true;
        this.flag4 = false;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Encoding runs on this thread. Zipping goes to a separate LogFileZipTask on the executor,
        // so run returns before it finishes.
        String content = Codec.encodeWithContext(agent.getContext(), logSource);
        LogFileData logFileData = new LogFileData(Codec.currentTime(), logFileName, content, flag1, flag2, flag3, flag4);
        TraceLogger.verbose("uploadLogFile", logFileData.toLogString());

        agent.executor.execute(new LogFileZipTask(logFileData, listener));
    }
}
