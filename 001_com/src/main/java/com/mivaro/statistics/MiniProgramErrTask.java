/*
 * Queues a mini program error as JSON after checkLength. The error is skipped when deduplication
 * is on and the same JSON is already queued, and sendQueue runs once the queue exceeds 10 entries.
 */
package com.mivaro.statistics;

import com.mivaro.statistics.beans.MiniProgramErr;
import com.mivaro.statistics.tools.TraceLogger;

/**
 * 小程序错误信息的收集
 */
public final class MiniProgramErrTask implements Runnable {
    final StatisticsCore agent;
    final MiniProgramErr err;


    MiniProgramErrTask(StatisticsCore agent, MiniProgramErr err) {
        this.agent = agent;
        this.err = err;
    }

    @Override
    public void run() {
        // 校验长度
        err.checkLength();
        // Duplicates are judged by exact JSON string and only against entries still waiting in the
        // queue.
        if (agent.deduplicate && agent.miniProgramErrQueue.contains(err.getJson())) {
            TraceLogger.warn("MiniProgramErr 存在重复数据: " + err.toString2());
            return;
        }
        agent.miniProgramErrQueue.add(err.getJson());
        TraceLogger.verbose("miniProgramError", err.toString2());
        if (agent.miniProgramErrQueue.size() > 10) {
            agent.sendQueue("sendQueueMiniProgramError");
        }
    }
}
