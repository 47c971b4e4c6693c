package com.mivaro.oneplayer.commonutils.control.model;

/**
 * 开始播放与播放完成时的播放源
 */
public class PlaySource {
    private String url;
    private boolean preload;
    private String streamId;
    private String sourceParam;
    private String sourceExtra;

    public void setPlayUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setPreload(boolean preload) {
        this.preload = preload;
    }

    /**
     * 流id即节目id
     */
    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public String getVid() {
        return streamId;
    }

    /**
     * 来源参数即来源类型
     */
    public void setSourceParam(String sourceParam) {
        this.sourceParam = sourceParam;
    }

    public String getSourceType() {
        return sourceParam;
    }

    public void setSourceExtra(String sourceExtra) {
        this.sourceExtra = sourceExtra;
    }
}
