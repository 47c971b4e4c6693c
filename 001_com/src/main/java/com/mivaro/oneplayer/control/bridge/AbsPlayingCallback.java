package com.mivaro.oneplayer.control.bridge;

import java.util.Map;

/**
 * 带扩展事件的正片播放回调
 */
public abstract class AbsPlayingCallback implements IPlayingCallback {

    public void onVideoSizeChanged(int width, int height) {
    }

    public void onGotPlayerUrl(String url, long playerHandler) {
    }

    public void onSkipTitlesOrTrailers(int skipTotalTime, boolean isTitle) {
    }

    public void onStatisticInfo(Map<String, String> map, Map<String, String> extMap, int type) {
    }
}
