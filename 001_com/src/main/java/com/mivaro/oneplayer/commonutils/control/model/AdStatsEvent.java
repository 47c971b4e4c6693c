package com.mivaro.oneplayer.commonutils.control.model;

/**
 * 一条广告统计事件：曝光、点击、播放完成等
 */
public class AdStatsEvent {
    private final String event;
    private final String adId;

    public AdStatsEvent(String event, String adId) {
        this.event = event;
        this.adId = adId;
    }

    public String getEvent() {
        return event;
    }

    public String getAdId() {
        return adId;
    }
}
