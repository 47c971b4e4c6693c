package com.mivaro.oneplayer.commonutils.control.model;

/**
 * 广告倒计时，时间单位秒
 */
public class AdCountDownData {
    private int sno;
    private int adIndex;
    private int totalTime;
    private int leftTime;
    private int adCount;
    private int currentAdTime;
    private boolean showCountDown;
    private boolean canSkip;
    private int skipTime;
    private int adDuration;
    private int adPlayedTime;
    private boolean showSkip;
    private String adId;
    private String clickUrl;
    private boolean vip;
    private boolean audio;
    private int adType;

    public void setSno(int sno) {
        this.sno = sno;
    }

    public int getAdIndex() {
        return adIndex;
    }

    public void setAdIndex(int adIndex) {
        this.adIndex = adIndex;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(int leftTime) {
        this.leftTime = leftTime;
    }

    public int getAdCount() {
        return adCount;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public void setCurrentAdTime(int currentAdTime) {
        this.currentAdTime = currentAdTime;
    }

    public void setShowCountDown(boolean showCountDown) {
        this.showCountDown = showCountDown;
    }

    /**
     * 是否显示倒计时
     */
    public boolean getShowDetail() {
        return showCountDown;
    }

    public void setCanSkip(boolean canSkip) {
        this.canSkip = canSkip;
    }

    public int getSkipTime() {
        return skipTime;
    }

    public void setSkipTime(int skipTime) {
        this.skipTime = skipTime;
    }

    public void setAdDuration(int adDuration) {
        this.adDuration = adDuration;
    }

    public void setAdPlayedTime(int adPlayedTime) {
        this.adPlayedTime = adPlayedTime;
    }

    /**
     * 可跳过且到了可跳过时间
     */
    public boolean getShowSkip() {
        return showSkip && canSkip;
    }

    public void setShowSkip(boolean showSkip) {
        this.showSkip = showSkip;
    }

    public String getAdId() {
        return adId;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public boolean getVip() {
        return vip;
    }

    public boolean getAudio() {
        return audio;
    }

    public int getAdType() {
        return adType;
    }
}
