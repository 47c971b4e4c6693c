/*
 * Handles the resume side of the lifecycle. It resets the session start time and processes pending
 * events. It sends all queues when the conditions below hold, then restarts the scheduler and
 * fires the resume hook.
 */
package com.mivaro.statistics;

import com.mivaro.maa.GlobalContext;
import com.mivaro.statistics.core.LifecycleHooks;
import com.mivaro.statistics.core.TaskScheduler;
import com.mivaro.statistics.tools.Codec;
import com.mivaro.statistics.tools.EventLogWriter;

/**
 * 上传缓存的意图（用于多线程）
 * 调用时机：恢复
 */
public final class ResumeTask implements Runnable {
    final StatisticsCore agent;

    ResumeTask(StatisticsCore agent) {
        this.agent = agent;
    }

    @Override
    public void run() {
        GlobalContext.Resume();
        //记用户开始时间 -需重新记录
        agent.startTime = Codec.currentTime();

        /**
         * 检查待上传事件
         */
        if (agent.hasPendingEvents()) {
            agent.processPendingEvents();
        }

        // For example, a pause 45,000 ms ago gives 45000 > 30000, so all queues are sent; a
        // 10-second background trip sends only if EventLogWriter.hasRecorded is set.
        long duration = System.currentTimeMillis() - agent.lastPauseMillis;

        // 满足条件上传数据
        // 30s APP切入后台，再次切入前台时
        if (duration > 30 * 1000 || EventLogWriter.hasRecorded) {
            agent.sendAllQueues();
        }

        /**
         * 启动定时任务
         */
        TaskScheduler.start();

        LifecycleHooks.onResume(StatisticsCore.appContext);
        Codec.logResumeEvent();
    }
}
