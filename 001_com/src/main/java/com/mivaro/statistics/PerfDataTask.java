/*
 * Records one performance sample. run() stamps it with the current time, appends a PerfData to
 * perfDataList, and sends message 8 to the agent's handler once the list exceeds 100 entries, the
 * same threshold and message AppLaunchTask uses.
 */
package com.mivaro.statistics;

import com.mivaro.statistics.beans.PerfData;
import com.mivaro.statistics.tools.Codec;
import com.mivaro.statistics.tools.TraceLogger;

/**
 * 性能数据的收集（用于多线程）
 */
public final class PerfDataTask implements Runnable {
    final StatisticsCore agent;
    final String type;
    final String name;
    final String value;
    final String info;
    final String extra;


    PerfDataTask(StatisticsCore agent, String type, String name, String value, String info, String extra) {
        this.agent = agent;
        this.type = type;
        this.name = name;
        this.value = value;
        this.info = info;
        this.extra = extra;
    }

    @Override
    public void run() {
        PerfData perfData = new PerfData(Codec.currentTime(), type, name, value, info, extra);
        agent.perfDataList.add(perfData);
        TraceLogger.verbose("setPerfData", perfData.describe());
        // The 101st sample is the first to send the message.
        if (agent.perfDataList.size() > 100) {
            agent.getHandler().sendEmptyMessage(8);
        }
    }
}
