/*
 * Queues one custom data point: run() encodes the value according to its type, appends the
 * record's string form to customQueue, and calls sendQueue("sendQueueCustom") when the queue
 * exceeds 20 entries or forceSend is set.
 */
package com.mivaro.statistics;

import com.mivaro.statistics.beans.CustomData;
import com.mivaro.statistics.tools.Codec;
import com.mivaro.statistics.tools.TraceLogger;

/**
 * 自定义字段的收集（用于多线程）
 */
public final class CustomDataTask implements Runnable {
    final StatisticsCore agent;
    final String type;
    final String key;
    final String label;
    final Object data;
    final boolean forceSend;

    CustomDataTask(StatisticsCore agent, String type, String key, String label, Object data, boolean forceSend) {
        this.agent = agent;
        this.type = type;
        this.key = key;
        this.label = label;
        this.data = data;
        this.forceSend = forceSend;
    }

    @Override
    public void run() {
        CustomData customData = new CustomData(Codec.currentTime(), type, key, label, Codec.encodeValue(data, type));
        agent.customQueue.add(customData.toString());
        TraceLogger.verbose("setCustomData", customData.describe());
        // forceSend sends at any size; otherwise the 21st queued item is the first to trigger a
        // send.
        if (agent.customQueue.size() > 20 || forceSend) {
            agent.sendQueue("sendQueueCustom");
        }
    }
}
