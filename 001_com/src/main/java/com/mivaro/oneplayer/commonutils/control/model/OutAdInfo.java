package com.mivaro.oneplayer.commonutils.control.model;

/**
 * 展示中的广告信息
 */
public class OutAdInfo {
    private String adId;
    private int adType;
    private String adTitle;
    private int duration;
    private String materialUrl;
    private String clickUrl;
    private String deepLink;
    private int adPosition;
    private boolean skippable;
    private int skipTime;
    private int width;
    private int height;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setAdPosition(int adPosition) {
        this.adPosition = adPosition;
    }

    public void setSkippable(boolean skippable) {
        this.skippable = skippable;
    }

    public void setSkipTime(int skipTime) {
        this.skipTime = skipTime;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
