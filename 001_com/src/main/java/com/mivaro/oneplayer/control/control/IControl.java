package com.mivaro.oneplayer.control.control;

import com.mivaro.oneplayer.commonutils.control.model.PlayInfo;
import com.mivaro.oneplayer.commonutils.snstatistics.SNStatsPlayParams;
import com.mivaro.oneplayer.commonutils.snstatistics.SNStatsStartPlayParams;

/**
 * 播放控制层
 */
public interface IControl {
    void play(PlayInfo playInfo);

    void pause(boolean hasAd);

    void stop(int errType);

    void resume();

    void destroy(int errType);

    boolean isPlaying();

    boolean isAdPlaying(int adType);

    int getDuration();

    void setAdVolume(float volume);

    void setVideoVolume(float volume);

    void setVideoMute(boolean isMute);

    void setLooping(boolean isLoop);

    void preLoadStart();

    int getCurrentState();

    int getCurrentFt();

    SNStatsStartPlayParams getStartPlayStats();

    SNStatsPlayParams getPlayStats();

    String getPlayerStr();

    void keepLastFrame(boolean keep);

    void vodSeek(int seekTo);

    int getCurrentPosition();

    void changeFt(int ft, String extdata, int autoType);

    void setFitType(int type, int fitType);

    int getScaleMode();

    void stopAd(int adType, int errType);

    void performClickAd(int adType);
}
