/*
 * Handles the pause side of the lifecycle. It notifies GlobalContext, records the pause time and
 * stores the session start and end times, then stops the scheduler. Finally it persists state,
 * sends all queues, and fires the pause and stop hooks.
 */
package com.mivaro.statistics;

import com.mivaro.maa.GlobalContext;
import com.mivaro.statistics.beans.KeyValuePair;
import com.mivaro.statistics.core.LifecycleHooks;
import com.mivaro.statistics.core.TaskScheduler;
import com.mivaro.statistics.tools.Codec;

/**
 * 上传缓存的意图（用于多线程）
 * 调用时机：暂停
 */
public final class PauseTask implements Runnable {
    final StatisticsCore agent;

    PauseTask(StatisticsCore agent) {
        this.agent = agent;
    }

    @Override
    public void run() {
        GlobalContext.Pause();
        // ResumeTask subtracts this wall-clock value to measure the time spent in the background.
        agent.lastPauseMillis = System.currentTimeMillis();
        // 记录当前时间
        agent.endTime = Codec.currentTime();
        String timeData = new KeyValuePair(agent.startTime, agent.endTime).toString();
        agent.getStore().putString("time_data", timeData);

        TaskScheduler.stop();

        //持久化缓存
        agent.persistState();
        //上报数据
        agent.sendAllQueues();

        LifecycleHooks.onPause(StatisticsCore.appContext);
        LifecycleHooks.onStop(StatisticsCore.appContext);
        Codec.logPauseEvent();
    }
}
