/*
 * Wraps the agent sender's flush so it can be run as a task on another thread.
 */
package com.mivaro.statistics;

/**
 * 调用flush的意图（用于多线程）
 */
public final class FlushTask implements Runnable {
    final StatisticsCore agent;

    FlushTask(StatisticsCore agent) {
        this.agent = agent;
    }

    @Override
    public void run() {
        // 调用Flush接口
        agent.getSender().flush();
    }
}
