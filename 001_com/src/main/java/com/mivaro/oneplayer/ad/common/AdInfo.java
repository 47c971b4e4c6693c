package com.mivaro.oneplayer.ad.common;

import org.json.JSONObject;

/**
 * 广告服务返回的一条广告
 */
public class AdInfo {
    private String adId;
    private int adType;
    private String adTitle;
    /** 时长，秒 */
    private int duration;
    private String materialUrl;
    private String clickUrl;
    private String deepLink;
    private int adPosition;
    private boolean skippable;
    private int skipTime;
    private int width;
    private int height;
    /** 曝光上报地址 */
    private String impressionUrl;

    public static AdInfo fromJson(JSONObject o) {
        AdInfo info = new AdInfo();
        info.adId = o.optString("adId");
        info.adType = o.optInt("adType");
        info.adTitle = o.optString("title");
        info.duration = o.optInt("duration");
        info.materialUrl = o.optString("materialUrl");
        info.clickUrl = o.optString("clickUrl");
        info.deepLink = o.optString("deepLink");
        info.adPosition = o.optInt("position");
        info.skippable = o.optBoolean("skippable");
        info.skipTime = o.optInt("skipTime");
        info.width = o.optInt("width");
        info.height = o.optInt("height");
        info.impressionUrl = o.optString("impressionUrl");
        return info;
    }

    public String getAdId() {
        return adId;
    }

    public int getAdType() {
        return adType;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public int getDuration() {
        return duration;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public int getAdPosition() {
        return adPosition;
    }

    public boolean isSkippable() {
        return skippable;
    }

    public int getSkipTime() {
        return skipTime;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getImpressionUrl() {
        return impressionUrl;
    }
}
