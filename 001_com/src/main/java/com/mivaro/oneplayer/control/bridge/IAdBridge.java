package com.mivaro.oneplayer.control.bridge;

/**
 * 对外的广告控制
 */
public interface IAdBridge {
    void setAdVolume(float volume);

    boolean isAdPlaying(int adType);

    void stopAd(int adType);

    void stopAd(int adType, int errType);

    void performClickAd(int adType);
}
