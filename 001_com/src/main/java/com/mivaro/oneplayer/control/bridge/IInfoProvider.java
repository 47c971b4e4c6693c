package com.mivaro.oneplayer.control.bridge;

import com.mivaro.oneplayer.commonutils.snstatistics.SNStatsPlayParams;
import com.mivaro.oneplayer.commonutils.snstatistics.SNStatsStartPlayParams;

/**
 * 对外的播放信息查询
 */
public interface IInfoProvider {
    boolean isPlaying();

    int getDuration();

    int getCurrentState();

    int getCurrentFt();

    int getCurrentPosition();

    int getScaleMode();

    SNStatsStartPlayParams getStartPlayStats();

    SNStatsPlayParams getPlayStats();

    String getPlayerStr();
}
