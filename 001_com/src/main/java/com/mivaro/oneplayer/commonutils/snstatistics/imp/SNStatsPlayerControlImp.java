package com.mivaro.oneplayer.commonutils.snstatistics.imp;

import android.os.SystemClock;
import android.text.TextUtils;

import com.mivaro.oneplayer.commonutils.control.model.PlayInfo;

import java.util.UUID;

/**
 * 用户操作统计：发起播放、暂停、继续、拖动和停止
 */
public class SNStatsPlayerControlImp extends SNStatsAbs {
    private int dragCount;

    /**
     * 发起一次播放，记下节目、地址和播放id
     */
    void onPlay(PlayInfo info) {
        resetData();
        dragCount = 0;
        String videoId = TextUtils.isEmpty(info.getVid()) ? info.getFixedLink() : info.getVid();
        String playId = UUID.randomUUID().toString();
        if (statsBase != null) {
            statsBase.watchStartTime = SystemClock.elapsedRealtime();
            statsBase.isLive = info.isLive();
        }
        if (playParams != null) {
            playParams.setVideoId(videoId);
            playParams.setUrl(info.getFixedLink());
            playParams.setPlayId(playId);
            playParams.setPlayType(info.isLive() ? "2" : "1");
            playParams.setPlayStatus("0");
        }
        if (dacBuilder != null) {
            dacBuilder.setVid(videoId);
            dacBuilder.setUrl(info.getFixedLink());
            dacBuilder.setPlayId(playId);
        }
        if (dacOnlineBuilder != null) {
            dacOnlineBuilder.setVid(videoId);
            dacOnlineBuilder.setPlayId(playId);
        }
    }

    void onPause() {
        if (statsBase != null && statsBase.isPlayStarted && !statsBase.isPaused) {
            statsBase.isPaused = true;
            statsBase.pauseHBT();
            statsBase.onPlayPause();
        }
    }

    void onResume() {
        if (statsBase != null && statsBase.isPaused) {
            statsBase.isPaused = false;
            statsBase.onPlaying();
            statsBase.playingHBT();
        }
    }

    void onSeek() {
        dragCount++;
        if (playParams != null) {
            playParams.setDragCount(String.valueOf(dragCount));
        }
    }

    /**
     * 用户停止：未结束的播放按结束上报
     */
    void onStop() {
        if (statsBase != null && !statsBase.isPlayEnded && playParams != null && !TextUtils.isEmpty(playParams.getVideoId())) {
            statsBase.isPlayEnded = true;
            statsBase.cancelHBT();
            playComplete();
        }
    }
}
