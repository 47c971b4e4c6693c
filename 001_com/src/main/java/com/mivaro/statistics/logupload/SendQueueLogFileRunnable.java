/*
 * Posted on the core handler once a zip succeeds, this runnable moves the send onto TaskExecutor
 * by running a CacheQueueSender for the sendQueueLogFile queue with the task's listener.
 */
package com.mivaro.statistics.logupload;

import com.mivaro.statistics.core.executor.TaskExecutor;

public final class SendQueueLogFileRunnable implements Runnable {
    final LogFileZipTask task;

    SendQueueLogFileRunnable(LogFileZipTask logFileZipTask) {
        this.task = logFileZipTask;
    }

    @Override
    public final void run() {
        TaskExecutor.getInstance().execute(new CacheQueueSender("sendQueueLogFile", this.task.listener));
    }
}
