/*
 * Records one timing point of a module's first-screen data. run() finds the module's FstData in
 * the agent's fstCache and stores the time in the field chosen by dataType. On moduleEnd it
 * validates the record, appends its string form to fstDataList when complete, and releases it from
 * the cache.
 */
package com.mivaro.statistics;

import com.mivaro.statistics.agent.outenum.ModuleDataType;
import com.mivaro.statistics.beans.FstData;
import com.mivaro.statistics.tools.TraceLogger;

/**
 * 模块统计打点意图（用于多线程）
 */
public final class ModuleDataTask implements Runnable {
    final StatisticsCore agent;
    final String moduleId;
    final ModuleDataType dataType;
    final long time;

    ModuleDataTask(StatisticsCore agent, String id, ModuleDataType type, long time) {
        this.agent = agent;
        this.moduleId = id;
        this.dataType = type;
        this.time = time;
    }

    @Override
    public void run() {
        // 从缓存中获取对象
        FstData firstScreen = (FstData) agent.fstCache.acquire(new FstData(moduleId));
        if (firstScreen != null) {
            // Each non-end case sets only its own field, so those calls for one module do not
            // depend on each other's order.
            switch (dataType) {
                case httpStart:
                    firstScreen.setHttpStartTime(time);
                    break;
                case httpEnd:
                    firstScreen.setHttpEndTime(time);
                    break;
                case jsonStart:
                    firstScreen.setJsonStartTime(time);
                    break;
                case jsonEnd:
                    firstScreen.setJsonEndTime(time);
                    break;
                case viewStart:
                    firstScreen.setViewStartTime(time);
                    break;
                case viewEnd:
                    firstScreen.setViewEndTime(time);
                    break;
                case jsonToBeanStart:
                    firstScreen.setJsonToBeanStart(time);
                    break;
                case jsonToBeanEnd:
                    firstScreen.setJsonToBeanEnd(time);
                    break;
                case moduleEnd:
                    // moduleEnd is the only case that validates, queues or releases. The record is
                    // released whether or not it passed, so an incomplete one is released without
                    // being queued.
                    firstScreen.markModuleEnd(time);
                    if (firstScreen.isComplete()) {
                        TraceLogger.verbose("setModuleInitTimeData", firstScreen.describe());
                        agent.fstDataList.add(firstScreen.toString());
                        // The 101st completed module is the first to trigger
                        // sendQueue("sendQueueFst").
                        if (agent.fstDataList.size() > 100) {
                            agent.sendQueue("sendQueueFst");
                        }
                    } else {
                        TraceLogger.warn("setModuleInitTimeData", "数据校验失败！(如：url为空、开始时间大于结束时间)");
                    }
                    // 释放对象
                    agent.fstCache.release(firstScreen);
                    break;
            }
        } else {
            TraceLogger.warn("setModuleInitTimeData", "id不存在，请传入moduleStart返回的值");
        }
    }
}
