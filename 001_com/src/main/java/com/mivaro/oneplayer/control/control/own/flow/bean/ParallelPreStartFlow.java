/*
 * Pre-start variant holding flags that FlowManage sets while it is current: whether the play
 * string arrived, whether the ad is ready, and whether the main video is preparing. Because it
 * extends PreStartFlow, instanceof PreStartFlow checks match it too, while FlowManage's duplicate
 * rule compares exact classes. Each new instance starts with all flags false.
 */
package com.mivaro.oneplayer.control.control.own.flow.bean;

public class ParallelPreStartFlow extends PreStartFlow {
    private boolean gotPlayStr;
    private boolean adIsOk;
    private boolean isMainVideoPreparing;
    private boolean continueAd;
    private boolean adIsFinish;

    public boolean isGotPlayStr() {
        return gotPlayStr;
    }

    public void setGotPlayStr(boolean gotPlayStr) {
        this.gotPlayStr = gotPlayStr;
    }

    public boolean isAdOk() {
        return adIsOk;
    }

    /**
     * Backs isPendingResume while this flow is current; set through FlowManage.markAdOk.
     */
    public void setAdOk(boolean adIsOk) {
        this.adIsOk = adIsOk;
    }

    public boolean isMainVideoPreparing() {
        return isMainVideoPreparing;
    }

    public void setMainVideoPreparing(boolean isMainVideoPreparing) {
        this.isMainVideoPreparing = isMainVideoPreparing;
    }

    /**
     * Lists every own field plus the two inherited ones, for the transition logs.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ParallelPreStartFlow{");
        sb.append("gotPlayStr=").append(gotPlayStr);
        sb.append(", adIsOk=").append(adIsOk);
        sb.append(", isMainVideoPreparing=").append(isMainVideoPreparing);
        sb.append(", continueAd=").append(continueAd);
        sb.append(", adIsFinish=").append(adIsFinish);
        sb.append(", flowCode=").append(flowCode);
        sb.append(", flowMsg='").append(flowMsg).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
