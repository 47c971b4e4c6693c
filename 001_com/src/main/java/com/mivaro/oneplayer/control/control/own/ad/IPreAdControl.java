package com.mivaro.oneplayer.control.control.own.ad;

/**
 * 前贴广告控制
 */
public interface IPreAdControl extends IAdControl {
    /**
     * 开始播放已准备好的广告
     *
     * @return 开始成功
     */
    boolean continueAd();

    /**
     * @param progress 广告素材的播放位置，毫秒
     */
    void updateProgress(int progress);
}
