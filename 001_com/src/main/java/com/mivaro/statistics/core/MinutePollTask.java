/*
 * Runnable that, on each scheduled run, asks StatisticsCore to perform its minute poll.
 */
package com.mivaro.statistics.core;

import com.mivaro.statistics.StatisticsCore;

/**
 * 按分钟间隔执行的定时任务
 */
public final class MinutePollTask implements Runnable {
    MinutePollTask() {
    }

    @Override
    public final void run() {
        StatisticsCore.getInstance().doMinutePoll();
    }
}
