/*
 * Starts and stops the three repeating jobs on the shared scheduled executor, keeping each Future
 * in a static field so start can be called again without creating duplicates. The seconds-based
 * sample and the minute poll follow the config and are cancelled when disabled. The runtime
 * collection always runs every 60 seconds, after a first 60-second delay.
 */
package com.mivaro.statistics.core;

import com.mivaro.statistics.StatisticsCore;
import com.mivaro.statistics.core.executor.TaskExecutor;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * 定时任务调度
 */
public final class TaskScheduler {
    private static Future sampleFuture;
    private static Future minuteFuture;
    private static Future runtimeFuture;

    public static void start() {
        int secondsSampledInterval = StatisticsCore.getInstance().getConfig().getSampleIntervalSeconds();
        if (secondsSampledInterval > 0) {
            // An existing task is kept as it is, so a changed interval takes effect only after
            // stop, or after a non-positive value has cancelled the task.
            if (sampleFuture == null) {
                sampleFuture = TaskExecutor.getScheduledExecutor().scheduleAtFixedRate(
                        new PeriodicSampleTask(),
                        secondsSampledInterval, secondsSampledInterval, TimeUnit.SECONDS);
            }
        } else {
            if (sampleFuture != null && !sampleFuture.isCancelled()) {
                sampleFuture.cancel(true);
                sampleFuture = null;
            }
        }

        int minuteSampledInterval = StatisticsCore.getInstance().getConfig().getMinutePollInterval();
        // Both the enable flag and a positive interval are needed; for example, an interval of 5
        // runs the poll 5, 10 and 15 minutes after start.
        if (StatisticsCore.getInstance().isMinutePollEnabled() && minuteSampledInterval > 0) {
            if (minuteFuture == null) {
                minuteFuture = TaskExecutor.getScheduledExecutor().scheduleAtFixedRate(
                        new MinutePollTask(), minuteSampledInterval, minuteSampledInterval, TimeUnit.MINUTES);
            }
        } else {
            if (minuteFuture != null && !minuteFuture.isCancelled()) {
                minuteFuture.cancel(true);
                minuteFuture = null;
            }
        }

        if (runtimeFuture == null) {
            runtimeFuture = TaskExecutor.getScheduledExecutor().scheduleAtFixedRate(
                    new RuntimeInfoTask(), 60 * 1000, 60 * 1000, TimeUnit.MILLISECONDS);
        }
    }

    public static void stop() {
        // cancel(true) interrupts a run in progress, and clearing each field lets a later start
        // schedule the task again.
        if (sampleFuture != null && !sampleFuture.isCancelled()) {
            sampleFuture.cancel(true);
            sampleFuture = null;
        }
        if (minuteFuture != null && !minuteFuture.isCancelled()) {
            minuteFuture.cancel(true);
            minuteFuture = null;
        }
        if (runtimeFuture != null && !runtimeFuture.isCancelled()) {
            runtimeFuture.cancel(true);
            runtimeFuture = null;
        }
    }
}
