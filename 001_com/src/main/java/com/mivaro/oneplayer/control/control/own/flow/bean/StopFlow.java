/*
 * Stop state with code 7, identified by its stop code. FlowManage treats two StopFlows with
 * different codes as distinct transitions and equal codes as a repeat.
 */
package com.mivaro.oneplayer.control.control.own.flow.bean;

public class StopFlow extends BaseFlow {
    /**
     * There is no setter, so the code is fixed after construction.
     */
    private int stopCode;
    private boolean ftSwitchLocked;
    private boolean pendingResume;

    public StopFlow(int stopCode) {
        super(7, "停止");
        this.stopCode = stopCode;
    }

    public int getStopCode() {
        return stopCode;
    }

    public void setFtSwitchLocked(boolean ftSwitchLocked) {
        this.ftSwitchLocked = ftSwitchLocked;
    }

    public boolean isPendingResume() {
        return pendingResume;
    }

    /**
     * Filled by FlowManage.stop from the outgoing state and by markAdOk while this flow is
     * current.
     */
    public void setPendingResume(boolean pendingResume) {
        this.pendingResume = pendingResume;
    }
}
