package com.mivaro.oneplayer.ad;

/**
 * 广告模块用来播放广告素材的播放器
 */
public interface IOutPlayerController {
    void play(String url);

    void pause();

    void resume();

    void stop();

    boolean isPlaying();

    /**
     * @return 当前位置，毫秒
     */
    int getCurrentPosition();
}
