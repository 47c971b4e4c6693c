/*
 * Stand-in for the native P2P media SDK: a device. There are no peers here: no peer log is ever
 * produced, the buffer time the player reports has no download scheduler to feed, and a stream's
 * P2P download speed reads 0.
 */
package com.zalnera.sdk;

import com.zalnera.unionsdk.p2psdk.PeerLogCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MediaSDK {
    private static final Map<Integer, PeerLogCallback> CALLBACKS = new ConcurrentHashMap<>();

    public static void setCallback(int type, PeerLogCallback callback) {
        if (callback == null) {
            CALLBACKS.remove(type);
        } else {
            CALLBACKS.put(type, callback);
        }
    }

    /**
     * 播放器告知某一路流的剩余缓冲时长，毫秒
     */
    public static void setPlayerBufferTime(String playId, int bufferTime) {
    }

    /**
     * 读取一路流的下载统计
     */
    public static void getPlayInfoEx(String playStr, Play_StatisticEx statistic) {
        statistic.speed = 0;
    }

    public static class Play_StatisticEx {
        /** P2P下载速度，KB/s */
        public int speed;
    }
}
