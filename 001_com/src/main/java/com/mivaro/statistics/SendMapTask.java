/*
 * Takes the map pending under key from StatisticsCore, encodes it, and passes the key, encoded
 * content and map to the sender; when no map is pending, nothing is sent.
 */
package com.mivaro.statistics;

import com.mivaro.statistics.tools.Codec;

import java.util.Map;

/**
 * 发送Map的意图（用于多线程）
 */
public final class SendMapTask implements Runnable {
    final StatisticsCore agent;
    final String key;

    SendMapTask(StatisticsCore agent, String key) {
        this.agent = agent;
        this.key = key;
    }

    @Override
    public void run() {
        Map map = StatisticsCore.takePendingMap(agent, key);
        if (map != null) {
            String content = Codec.encodeMap(map);
            agent.getSender().sendMap(key, content, map, true);
        }
    }
}
