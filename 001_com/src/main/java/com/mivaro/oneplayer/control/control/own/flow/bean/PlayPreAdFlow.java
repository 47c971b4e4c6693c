/*
 * Pre-roll ad state with code 3. While current, it holds the play-string and main-video-preparing
 * flags that FlowManage sets, the same pair ParallelPreStartFlow carries.
 */
package com.mivaro.oneplayer.control.control.own.flow.bean;

public class PlayPreAdFlow extends BaseFlow {
    private boolean adIsFinish;
    /**
     * All false on construction, so scheduling or queuing a new PlayPreAdFlow starts these flags
     * over.
     */
    private boolean gotPlayStr;
    private boolean isMainVideoPreparing;

    public PlayPreAdFlow() {
        super(3, "播放前贴广告");
    }

    public boolean isAdFinished() {
        return adIsFinish;
    }

    public boolean isGotPlayStr() {
        return gotPlayStr;
    }

    public void setGotPlayStr(boolean gotPlayStr) {
        this.gotPlayStr = gotPlayStr;
    }

    public boolean isMainVideoPreparing() {
        return isMainVideoPreparing;
    }

    public void setMainVideoPreparing(boolean isMainVideoPreparing) {
        this.isMainVideoPreparing = isMainVideoPreparing;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PlayPreAdFlow{");
        sb.append("adIsFinish=").append(adIsFinish);
        sb.append(", gotPlayStr=").append(gotPlayStr);
        sb.append(", isMainVideoPreparing=").append(isMainVideoPreparing);
        sb.append(", flowCode=").append(flowCode);
        sb.append(", flowMsg='").append(flowMsg).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
