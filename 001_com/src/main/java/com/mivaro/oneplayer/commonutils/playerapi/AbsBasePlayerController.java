/*
 * Abstract contract that a concrete player implements. Callers attach a PlayerListener, supply a
 * source through setDataSource, openVideo or playVideo, drive transport with pause, resume,
 * seekTo, stop, reset and release, query state and video size, and adjust display and audio
 * settings. No behavior or call order is defined here; each implementation decides it.
 */
package com.mivaro.oneplayer.commonutils.playerapi;

import android.view.View;

import com.mivaro.oneplayer.commonutils.playerapi.data.AccurateRecorderOptions;

/**
 * 播放器接口方法提供的抽象类
 */
public abstract class AbsBasePlayerController {

    public abstract void setPlayerListener(PlayerListener listener);

    public abstract void setDataSource(String url);

    /**
     * Takes the same path, play id, auth and live flags as playVideo, plus a totalTime value.
     */
    public abstract void openVideo(String path, int playId, int totalTime, boolean sdkAuth,
                                   boolean isLive);

    public abstract void playVideo(String path, int playId, boolean sdkAuth, boolean isLive);

    public abstract boolean isPlaying();

    public abstract View getPlayerView();

    public abstract void stop();

    public abstract void pause();

    public abstract void resume();

    public abstract int getVideoWidth();

    public abstract int getVideoHeight();

    public abstract void setLooping(boolean isLooping);

    public abstract void setVolume(float v);

    public abstract void setMuted(boolean isMuted);

    public abstract void reset();

    public abstract void release();

    public abstract void seekTo(int time);

    public abstract int getCurrentPosition();

    public abstract int getDuration();

    public abstract void setCoverUrl(String imgUrl);

    public abstract void setSpeed(float speed);

    public abstract void setDefinition(int i);

    public abstract void setBrightness(float brightness);

    public abstract void setFullScreen(boolean isFullScreen);

    public abstract void setRecorderOptions(AccurateRecorderOptions options);
}
