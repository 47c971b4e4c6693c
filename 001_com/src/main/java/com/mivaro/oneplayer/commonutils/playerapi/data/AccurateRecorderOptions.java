package com.mivaro.oneplayer.commonutils.playerapi.data;

/**
 * 精准录制（推流）参数
 */
public class AccurateRecorderOptions {
    private boolean hasAudio = true;
    private boolean hasVideo = true;
    private String publishUrl;
    private int publishFps = 25;
    private int publishVideoWidth = 640;
    private int publishVideoHeight = 360;
    private int publishBitrateKbps = 864;
    private int publishMaxKeyFrameIntervalMs = 5000;

    public boolean hasAudio() {
        return hasAudio;
    }

    public boolean hasVideo() {
        return hasVideo;
    }

    public String getPublishUrl() {
        return publishUrl;
    }

    public int getPublishFps() {
        return publishFps;
    }

    public int getPublishVideoWidth() {
        return publishVideoWidth;
    }

    public int getPublishVideoHeight() {
        return publishVideoHeight;
    }

    public int getPublishBitrateKbps() {
        return publishBitrateKbps;
    }

    public int getPublishMaxKeyFrameIntervalMs() {
        return publishMaxKeyFrameIntervalMs;
    }

    @Override
    public String toString() {
        return "AccurateRecorderOptions{publishUrl=" + publishUrl + ", " + publishVideoWidth + "x" + publishVideoHeight
                + ", fps=" + publishFps + ", kbps=" + publishBitrateKbps + "}";
    }
}
