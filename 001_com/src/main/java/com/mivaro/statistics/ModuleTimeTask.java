/*
 * Sets the six network and parsing timestamps of a module's FstData in one call, each converted by
 * Codec.convertTime. The record is looked up in the agent's fstCache by id and only updated. This
 * task neither validates, queues nor releases it; ModuleDataTask's moduleEnd case does that.
 */
package com.mivaro.statistics;

import com.mivaro.statistics.beans.FstData;
import com.mivaro.statistics.tools.Codec;
import com.mivaro.statistics.tools.TraceLogger;

/**
 * 模块统计打点意图（用于多线程）
 */
public final class ModuleTimeTask implements Runnable {
    final StatisticsCore agent;

    final String id;
    final long httpStart;
    final long httpEnd;
    final long jsonStart;
    final long jsonEnd;
    final long jsonToBeanStart;
    final long jsonToBeanEnd;

    ModuleTimeTask(StatisticsCore agent, String id, long httpStart, long httpEnd,
                                  long jsonStart, long jsonEnd, long jsonToBeanStart, long jsonToBeanEnd) {
        this.agent = agent;
        this.id = id;
        this.httpStart = httpStart;
        this.httpEnd = httpEnd;
        this.jsonStart = jsonStart;
        this.jsonEnd = jsonEnd;
        this.jsonToBeanStart = jsonToBeanStart;
        this.jsonToBeanEnd = jsonToBeanEnd;
    }

    @Override
    public void run() {
        // 从缓存中获取对象
        FstData firstScreen = (FstData) agent.fstCache.acquire(new FstData(id));
        if (firstScreen != null) {
            // Unlike ModuleDataTask, which stores times as given, each value is converted first;
            // the view start and end times are left untouched.
            firstScreen.setHttpStartTime(Codec.convertTime(httpStart));
            firstScreen.setHttpEndTime(Codec.convertTime(httpEnd));
            firstScreen.setJsonStartTime(Codec.convertTime(jsonStart));
            firstScreen.setJsonEndTime(Codec.convertTime(jsonEnd));
            firstScreen.setJsonToBeanStart(Codec.convertTime(jsonToBeanStart));
            firstScreen.setJsonToBeanEnd(Codec.convertTime(jsonToBeanEnd));
            TraceLogger.verbose("setModuleTime", firstScreen.describe());
        } else {
            TraceLogger.warn("setModuleTime", "id不存在，请传入moduleStart返回的值");
        }
    }
}
