package com.mivaro.oneplayer.ad.preload;

import android.content.Context;

/**
 * 广告素材预加载的开关：正片播放时不预加载，暂停或停止后可以预加载
 */
public class AdPreloadManager {
    private static AdPreloadManager instance;

    private boolean playing;

    private AdPreloadManager() {
    }

    public static synchronized AdPreloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdPreloadManager();
        }
        return instance;
    }

    public synchronized void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public synchronized void pause() {
        playing = false;
    }
}
