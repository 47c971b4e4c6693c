/*
 * Pause state with fixed code 6 and a label, plus an ad flag that markAdOk sets and
 * isPendingResume reads while paused.
 */
package com.mivaro.oneplayer.control.control.own.flow.bean;

public class PauseFlow extends BaseFlow {
    /**
     * False on each new PauseFlow, so every fresh pause starts without the ad flag, even after a
     * repeat of an earlier pause.
     */
    private boolean adIsOk;
    private boolean adIsFinish;

    public PauseFlow() {
        super(6, "暂停");
    }

    public boolean isAdOk() {
        return adIsOk;
    }

    public void setAdOk(boolean adIsOk) {
        this.adIsOk = adIsOk;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PauseFlow{");
        sb.append("adIsOk=").append(adIsOk);
        sb.append(", adIsFinish=").append(adIsFinish);
        sb.append(", flowCode=").append(flowCode);
        sb.append(", flowMsg='").append(flowMsg).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
