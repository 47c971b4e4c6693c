package com.mivaro.oneplayer.ad.common.countdown;

/**
 * 广告组的倒计时，时间单位秒
 */
public class AdCountDownData {
    private int adIndex;
    private int totalTime;
    private int leftTime;
    private int adCount;
    private int currentAdTime;
    private boolean showCountDown = true;
    private boolean canSkip;
    private int skipTime;
    private int adDuration;
    private int adPlayedTime;
    private boolean showSkip;

    public AdCountDownData(int adIndex, int adCount, int totalTime, int leftTime, int adDuration, int adPlayedTime,
                           boolean canSkip, int skipTime) {
        this.adIndex = adIndex;
        this.adCount = adCount;
        this.totalTime = totalTime;
        this.leftTime = leftTime;
        this.adDuration = adDuration;
        this.adPlayedTime = adPlayedTime;
        this.currentAdTime = adPlayedTime;
        this.canSkip = canSkip;
        this.skipTime = skipTime;
        this.showSkip = canSkip && adPlayedTime >= skipTime;
    }

    public int getAdIndex() {
        return adIndex;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public int getLeftTime() {
        return leftTime;
    }

    public int getAdCount() {
        return adCount;
    }

    public int getCurrentAdTime() {
        return currentAdTime;
    }

    public boolean isShowCountDown() {
        return showCountDown;
    }

    public boolean isCanSkip() {
        return canSkip;
    }

    public int getSkipTime() {
        return skipTime;
    }

    public int getAdDuration() {
        return adDuration;
    }

    public int getAdPlayedTime() {
        return adPlayedTime;
    }

    public boolean isShowSkip() {
        return showSkip;
    }
}
