/*
 * Passes the message given at construction to EventTracker.track when run.
 */
package com.mivaro.sastatistics.tools;

import com.mivaro.sastatistics.tracker.EventTracker;

public final class LogStringTask implements Runnable {

    final StatisticsService service;
    final String msg;

    LogStringTask(StatisticsService service, String log) {
        this.service = service;
        this.msg = log;
    }

    @Override
    public void run() {
        EventTracker.track(msg);
    }
}
