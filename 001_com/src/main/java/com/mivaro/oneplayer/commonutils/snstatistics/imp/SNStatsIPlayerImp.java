package com.mivaro.oneplayer.commonutils.snstatistics.imp;

import android.os.SystemClock;

/**
 * 播放器事件统计：准备完成、开始、卡顿、完成和出错
 */
public class SNStatsIPlayerImp extends SNStatsAbs {
    private int bufferCount;
    private long bufferTime;

    void onPrepared() {
        if (statsBase != null && startPlayBuilder != null) {
            startPlayBuilder.setSdk_videoPlayConsuming(SystemClock.elapsedRealtime() - statsBase.watchStartTime);
        }
    }

    void onStart() {
        if (statsBase == null || statsBase.isPlayStarted) {
            return;
        }
        statsBase.playStartTime = SystemClock.elapsedRealtime();
        statsBase.isPlaying = true;
        statsBase.setStartPlayInfo();
        if (playParams != null) {
            playParams.setStartPlayTime(String.valueOf(statsBase.playStartTime - statsBase.watchStartTime));
            playParams.setStatus("1");
        }
        if (dacBuilder != null) {
            dacBuilder.setPlayStartTime(Long.toString(System.currentTimeMillis() / 1000));
        }
        statsBase.onPlayStart();
        statsBase.playingHBT();
    }

    void onBufferStart() {
        if (statsBase != null) {
            statsBase.bufferStartTime = SystemClock.elapsedRealtime();
        }
    }

    void onBufferEnd() {
        if (statsBase == null) {
            return;
        }
        bufferCount++;
        bufferTime += SystemClock.elapsedRealtime() - statsBase.bufferStartTime;
        if (playParams != null) {
            playParams.totalBufferCount = bufferCount;
            playParams.totalBufferTime = bufferTime;
            playParams.setPlayBufferCount(String.valueOf(bufferCount));
            playParams.setPlayBufferTime(String.valueOf(bufferTime));
        }
    }

    /**
     * 正片播完，duration为时长毫秒
     */
    void onCompletion(int duration) {
        if (statsBase == null || statsBase.isPlayEnded) {
            return;
        }
        statsBase.isPlayEnded = true;
        statsBase.cancelHBT();
        long played = SystemClock.elapsedRealtime() - statsBase.playStartTime;
        if (playParams != null) {
            playParams.setPlayTime(played);
            playParams.setPlayTimeEffective(played);
        }
        if (dacBuilder != null) {
            dacBuilder.setDuration(String.valueOf(duration / 1000));
        }
        playComplete();
    }

    void onError(int code, int type) {
        if (statsBase == null || statsBase.isPlayEnded) {
            return;
        }
        statsBase.isPlayEnded = true;
        statsBase.cancelHBT();
        setErrorCodeInfo(code, type);
        playComplete();
    }

    @Override
    void resetData() {
        super.resetData();
        bufferCount = 0;
        bufferTime = 0;
    }
}
