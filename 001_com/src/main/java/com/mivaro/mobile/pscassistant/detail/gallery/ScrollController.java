package com.mivaro.mobile.pscassistant.detail.gallery;

/**
 * 记录正在播放的详情视频（以 tag 标识）与它的播放位置
 */
public class ScrollController {
    private String videoTag = "";
    private long position;

    public void update(String videoTag, long position) {
        this.videoTag = videoTag == null ? "" : videoTag;
        this.position = Math.max(0, position);
    }

    public String getVideoTag() {
        return videoTag;
    }

    public long getPosition() {
        return position;
    }
}
