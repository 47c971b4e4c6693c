package com.mivaro.oneplayer.commonutils.snstatistics.heartbeat;

import android.content.Context;

import com.mivaro.oneplayer.commonutils.snstatistics.SNStatisticsManager;
import com.mivaro.oneplayer.commonutils.snstatistics.SNStatsPlayParams;

/**
 * 心跳上报：周期心跳带本周期播放时长，网络变化只带事件
 */
public class SNStatsHeartBeat {

    /**
     * @param playTime 本周期播放时长，毫秒
     */
    public static void onHBEvent(Context context, long playTime, SNStatsPlayParams playParams) {
        if (playParams == null) {
            return;
        }
        int heartbeatCount = playParams.getHeartbeat() + 1;
        playParams.setActionevent(HeartBeatAction.HEART_BEAT.getEvent());
        playParams.setHeartbeat(heartbeatCount);
        playParams.setHbPlayTime(String.valueOf(playTime));
        SNStatisticsManager.getInstance().setHeartBeatEvent(playParams);
    }

    public static void onEvent(HeartBeatAction action, SNStatsPlayParams playParams) {
        if (playParams == null) {
            return;
        }
        playParams.setActionevent(action.getEvent());
        SNStatisticsManager.getInstance().setHeartBeatEvent(playParams);
    }
}
