/*
 * Runnable that asks StatisticsCore for a periodic sample each time the scheduler runs it.
 */
package com.mivaro.statistics.core;

import com.mivaro.statistics.StatisticsCore;

/**
 * 按秒间隔执行的定时任务
 */
public final class PeriodicSampleTask implements Runnable {
    PeriodicSampleTask() {
    }

    @Override
    public final void run() {
        StatisticsCore.getInstance().doPeriodicSample();
    }
}
