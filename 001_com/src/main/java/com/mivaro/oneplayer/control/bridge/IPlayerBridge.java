package com.mivaro.oneplayer.control.bridge;

import com.mivaro.oneplayer.control.bridge.model.BaseRequest;

/**
 * 对外的播放控制
 */
public interface IPlayerBridge {
    void play(BaseRequest baseRequest);

    void pause(boolean hasAd);

    void stop();

    void stop(int errType);

    void resume();

    void destroy();

    void destroy(int errType);

    void setVideoVolume(float volume);

    void setVideoMute(boolean isMute);

    void setLooping(boolean isLoop);

    void preLoadStart();

    void keepLastFrame(boolean keep);

    void vodSeek(int seekTo);

    void changeFt(int ft, String extdata, int autoType);

    void setFitType(int type, int fitType);
}
