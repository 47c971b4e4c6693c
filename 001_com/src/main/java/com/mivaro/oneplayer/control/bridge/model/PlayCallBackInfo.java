package com.mivaro.oneplayer.control.bridge.model;

/**
 * 开始播放与播放完成时回调给接入方的信息
 */
public class PlayCallBackInfo {
    private String sourceType;
    private String url;
    private String vid;

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
