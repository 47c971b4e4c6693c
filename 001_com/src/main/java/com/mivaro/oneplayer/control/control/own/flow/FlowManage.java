/*
 * Tracks the player's lifecycle as a chain of flow objects held in one FlowTuple. Each request
 * method builds a fresh flow and passes it to scheduleFlow, which stages it as next and then
 * promotes it to current, pushing the old current into the previous slot. Queries test the class
 * of the current or previous flow with instanceof, and some also read or write flags stored on
 * that flow object, so those flags are gone once another flow replaces it. Speed, volume and a few
 * ad, play-string, show and lock flags live on the manager itself and survive transitions.
 */
package com.mivaro.oneplayer.control.control.own.flow;

import com.mivaro.oneplayer.control.control.own.flow.bean.BaseFlow;
import com.mivaro.oneplayer.control.control.own.flow.bean.CompleteFlow;
import com.mivaro.oneplayer.control.control.own.flow.bean.DestroyFlow;
import com.mivaro.oneplayer.control.control.own.flow.bean.InitializeFlow;
import com.mivaro.oneplayer.control.control.own.flow.bean.ParallelPreStartFlow;
import com.mivaro.oneplayer.control.control.own.flow.bean.PauseFlow;
import com.mivaro.oneplayer.control.control.own.flow.bean.PlayEndAdFlow;
import com.mivaro.oneplayer.control.control.own.flow.bean.PlayMainVideoFlow;
import com.mivaro.oneplayer.control.control.own.flow.bean.PlayMidAdFlow;
import com.mivaro.oneplayer.control.control.own.flow.bean.PlayPreAdFlow;
import com.mivaro.oneplayer.control.control.own.flow.bean.PreStartFlow;
import com.mivaro.oneplayer.control.control.own.flow.bean.SeekFlow;
import com.mivaro.oneplayer.control.control.own.flow.bean.StopFlow;
import com.mivaro.oneplayer.control.control.own.flow.bean.SwitchFtFlow;
import com.mivaro.oneplayer.utils.log.LogUtils;

/**
 * 状态管理类,里面记录原先的状态和现在的状态
 */
public class FlowManage {
    private boolean      flowLocked     = false;
    private float        playSpeed      = 1.0f;
    private float        volume         = 1.0f;
    /**
     * Assigned once and never reassigned here, so the null checks below always pass. It starts
     * with an InitializeFlow as current and with empty previous and next slots.
     */
    private FlowTuple    flowTuple      = new FlowTuple();
    /**
     * Manager-level flags, separate from the same-named flags on flow objects: setAdOk and
     * setGotPlayStr write these, while markAdOk and markPlayStrReady write the current flow
     * instead.
     */
    private boolean      adOk;
    private boolean      gotPlayStr;
    private boolean      continueAd;
    private boolean      preStartDone;
    private boolean      ftSwitchLocked;
    private boolean      mainVideoShown;

    public FlowManage() {
        // Gives the queries a non-null current flow from the start, so isPaused and the others
        // return false rather than testing null.
        flowTuple.setCurrentFlow(new InitializeFlow());
    }

    public void printFlow2() {
        if (flowTuple != null) {
            LogUtils.error("control printFlow() " + flowTuple);
        }
    }

    /**
     * Promotes the staged flow and clears the next slot, so a second call does nothing. If
     * setNextFlow2 rejected the request, nothing was staged and the state stays as it was.
     */
    public void goNextFlow2() {
        if (flowTuple != null && flowTuple.getNextFlow() != null) {
            BaseFlow nextFlow = flowTuple.getNextFlow();
            BaseFlow currentFlow = flowTuple.getCurrentFlow();
            flowTuple.setCurrentFlow(nextFlow);
            flowTuple.setPreFlow(currentFlow);
            flowTuple.setNextFlow(null);
            LogUtils.error("control goNextFlow() \n");
            LogUtils.error(flowTuple.toString() + "\n");
        }
    }

    /**
     * Reschedules the same previous object, not a new one, so its flags come back with it. After
     * the switch the old current becomes previous, so two calls toggle between A and B. If both
     * have the same class, nothing happens.
     */
    public void switchToPreFlow() {
        if (flowTuple != null && flowTuple.getPreFlow() != null) {
            scheduleFlow(flowTuple.getPreFlow());
        }
    }

    /**
     * A flow is staged when its exact class differs from the current one, or when both are
     * StopFlow with different codes. For example, current StopFlow(4) rejects a new StopFlow(4)
     * but accepts StopFlow(2). A rejected flow leaves any flow already staged in place. The log
     * line runs before this check.
     */
    private void setNextFlow2(BaseFlow flow) {
        LogUtils.error("control setNextFlow() " + flow);
        if (flowTuple != null && (!isSameClass(flowTuple.getCurrentFlow(), flow) || isStopCodeChanged(flow))) {
            flowTuple.setNextFlow(flow);
        }
    }

    private boolean isStopCodeChanged(BaseFlow flow) {
        if (flowTuple.getCurrentFlow() instanceof StopFlow && flow instanceof StopFlow) {
            return ((StopFlow) flowTuple.getCurrentFlow()).getStopCode() != ((StopFlow) flow).getStopCode();
        }
        return false;
    }

    /**
     * Compares exact runtime classes, so ParallelPreStartFlow and PreStartFlow count as different
     * even though one extends the other. Returns false if either argument is null.
     */
    private boolean isSameClass(Object param1, Object param2) {
        return param1 != null && param2 != null && param1.getClass() == param2.getClass();
    }

    /**
     * A request for the class already current keeps the existing object and its flags, and leaves
     * previous unchanged. But if a flow from queuePlayPreAd is still staged when a duplicate is
     * rejected, goNextFlow2 promotes that queued flow instead.
     */
    private void scheduleFlow(BaseFlow flow) {
        setNextFlow2(flow);
        goNextFlow2();
    }

    private BaseFlow getCurrentFlow() {
        return flowTuple == null ? null : flowTuple.getCurrentFlow();
    }

    private BaseFlow getPreFlow() {
        return flowTuple == null ? null : flowTuple.getPreFlow();
    }

    public boolean isPaused() {
        return getCurrentFlow() instanceof PauseFlow;
    }

    public boolean isStopped() {
        return getCurrentFlow() instanceof StopFlow;
    }

    public boolean isDestroyed() {
        return getCurrentFlow() instanceof DestroyFlow;
    }

    public boolean isCompleted() {
        return getCurrentFlow() instanceof CompleteFlow;
    }

    /**
     * Still in pre-start: the main video is being prepared before a real start.
     */
    public boolean isPreloadActive() {
        // instanceof also matches ParallelPreStartFlow, so this is true after preStart(true) as
        // well as after preStart(false).
        return getCurrentFlow() instanceof PreStartFlow;
    }

    /**
     * The main video has not been shown since the last preStart.
     */
    public boolean needsShow() {
        return !mainVideoShown;
    }

    public boolean isHidden() {
        return !mainVideoShown;
    }

    /**
     * The only place that sets the show flag. It stays true until the next preStart clears it, and
     * needsShow and isHidden read it inverted.
     */
    public void onMainVideoShow() {
        mainVideoShown = true;
    }

    public boolean isPlayingMainVideo() {
        return getCurrentFlow() instanceof PlayMainVideoFlow;
    }

    public boolean isSwitchingFt() {
        return getCurrentFlow() instanceof SwitchFtFlow;
    }

    public boolean isSwitchingToTypeOne() {
        // False unless the current flow is a SwitchFtFlow whose type, as passed to switchFt,
        // equals 1.
        return getCurrentFlow() != null && isSwitchingFt() ? (((SwitchFtFlow) getCurrentFlow()).getSwitchFtType() == 1) : false;
    }

    public boolean isStopReasonFour() {
        // False unless the current flow is a StopFlow created by stop(4).
        return getCurrentFlow() != null && isStopped() ? ((StopFlow) getCurrentFlow()).getStopCode() == 4 : false;
    }

    /**
     * Set by lockFtSwitch, cleared by preStart, and copied into each StopFlow that stop builds.
     */
    public boolean isFtSwitchLocked() {
        return ftSwitchLocked;
    }

    /**
     * Reads the ad flag of whichever flow is current: pendingResume on StopFlow, or adOk on
     * ParallelPreStartFlow or PauseFlow. Any other flow, including a plain PreStartFlow, gives
     * false. These are the three flows markAdOk writes. For example, pause, then markAdOk, then
     * stop(3) gives a StopFlow with pendingResume true.
     */
    public boolean isPendingResume() {
        BaseFlow flow = getCurrentFlow();
        return flow instanceof StopFlow ? ((StopFlow) flow).isPendingResume()
                : (flow instanceof ParallelPreStartFlow ? ((ParallelPreStartFlow) flow).isAdOk()
                        : (flow instanceof PauseFlow ? ((PauseFlow) flow).isAdOk() : false));
    }

    public boolean isPreAdNotFinished() {
        return getCurrentFlow() instanceof PlayPreAdFlow ? !((PlayPreAdFlow) getCurrentFlow()).isAdFinished() : false;
    }

    /**
     * Defaults to true for any current flow other than ParallelPreStartFlow or PlayPreAdFlow, for
     * example PlayMainVideoFlow or a plain PreStartFlow. It is false only with no current flow or
     * when one of those two flows has not yet been marked.
     */
    public boolean isPlayStrReady() {
        BaseFlow flow = getCurrentFlow();
        return flow == null ? false
                : (flow instanceof ParallelPreStartFlow
                        ? ((ParallelPreStartFlow) flow).isGotPlayStr()
                        : (flow instanceof PlayPreAdFlow ? ((PlayPreAdFlow) flow).isGotPlayStr() : true));
    }

    /**
     * Uses the same defaulting as isPlayStrReady: true for any flow that carries no preparing
     * flag.
     */
    public boolean isMainVideoPreparing() {
        BaseFlow flow = getCurrentFlow();
        return flow == null ? false
                : (flow instanceof ParallelPreStartFlow
                        ? ((ParallelPreStartFlow) flow).isMainVideoPreparing()
                        : (flow instanceof PlayPreAdFlow ? ((PlayPreAdFlow) flow).isMainVideoPreparing() : true));
    }

    /**
     * These checks read the previous slot, meaning the flow that was current just before the last
     * accepted transition.
     */
    public boolean isPreStartPrevious() {
        return getPreFlow() instanceof PreStartFlow;
    }

    public boolean isPrevPlayPreAd() {
        return getPreFlow() instanceof PlayPreAdFlow;
    }

    public boolean isPrevPlayMidAd() {
        return getPreFlow() instanceof PlayMidAdFlow;
    }

    public boolean isPrevPlayEndAd() {
        return getPreFlow() instanceof PlayEndAdFlow;
    }

    public boolean isPrevStop() {
        return getPreFlow() instanceof StopFlow;
    }

    public void requestDestroy() {
        scheduleFlow(new DestroyFlow());
    }

    public void requestPause() {
        scheduleFlow(new PauseFlow());
    }

    public void requestComplete() {
        scheduleFlow(new CompleteFlow());
    }

    /**
     * lastFt and newFt are stored on the flow but read here only through its toString log output.
     */
    public void switchFt(int switchFtType, int lastFt, int newFt) {
        SwitchFtFlow flow = new SwitchFtFlow(switchFtType);
        flow.setLastFt(lastFt);
        flow.setNewFt(newFt);
        scheduleFlow(flow);
    }

    /**
     * The seek type is checked later by resumeAfterSeekOne and resumeAfterSeekTwo. For example,
     * seekTo(2) followed by resumeAfterSeekOne changes nothing, while resumeAfterSeekTwo moves to
     * PlayMainVideoFlow.
     */
    public void seekTo(int seekType) {
        scheduleFlow(new SeekFlow(seekType));
    }

    public void playMidAd() {
        scheduleFlow(new PlayMidAdFlow());
    }

    public void playEndAd() {
        scheduleFlow(new PlayEndAdFlow());
    }

    public void playMainVideo() {
        scheduleFlow(new PlayMainVideoFlow());
    }

    public void playPreAd() {
        scheduleFlow(new PlayPreAdFlow());
    }

    /**
     * The flags are cleared before scheduling, so they reset even when the new flow is rejected as
     * a duplicate. preStartDone, speed, volume and flowLocked are left as they were. The parallel
     * variant carries the play-string, ad and preparing flags.
     */
    public void preStart(boolean enableParallel) {
        mainVideoShown = false;
        gotPlayStr = false;
        adOk = false;
        continueAd = false;
        ftSwitchLocked = false;
        if (enableParallel) {
            scheduleFlow(new ParallelPreStartFlow());
        } else {
            scheduleFlow(new PreStartFlow());
        }
    }

    /**
     * Lock and pending-resume are read from the outgoing state before scheduling. Once the new
     * StopFlow is current, isPendingResume would read that flow's own flag, which starts false.
     */
    public void stop(int stopCode) {
        StopFlow flow = new StopFlow(stopCode);
        flow.setFtSwitchLocked(isFtSwitchLocked());
        flow.setPendingResume(isPendingResume());
        scheduleFlow(flow);
    }

    /**
     * Only stages the flow, without promoting it. It stays staged until goNextFlow2 runs or a
     * later accepted scheduleFlow overwrites it.
     */
    public void queuePlayPreAd() {
        setNextFlow2(new PlayPreAdFlow());
    }

    /**
     * Writes only to ParallelPreStartFlow or PlayPreAdFlow. For any other current flow the call
     * has no effect.
     */
    public void setMainVideoPreparing(boolean preparing) {
        BaseFlow flow = getCurrentFlow();
        if (flow instanceof ParallelPreStartFlow) {
            ((ParallelPreStartFlow) flow).setMainVideoPreparing(preparing);
        } else if (flow instanceof PlayPreAdFlow) {
            ((PlayPreAdFlow) flow).setMainVideoPreparing(preparing);
        }
    }

    public void resumeAfterSeekTwo() {
        BaseFlow flow = getCurrentFlow();
        if (flow instanceof SeekFlow && ((SeekFlow) flow).getSeekType() == 2) {
            scheduleFlow(new PlayMainVideoFlow());
        }
    }

    public void resumeAfterSeekOne() {
        BaseFlow flow = getCurrentFlow();
        if (flow instanceof SeekFlow && ((SeekFlow) flow).getSeekType() == 1) {
            scheduleFlow(new PlayMainVideoFlow());
        }
    }

    public void lockFtSwitch() {
        ftSwitchLocked = true;
    }

    /**
     * Marks the current flow, not the manager's gotPlayStr field, so the mark is lost when the
     * flow changes.
     */
    public void markPlayStrReady() {
        BaseFlow flow = getCurrentFlow();
        if (flow != null) {
            if (flow instanceof ParallelPreStartFlow) {
                ((ParallelPreStartFlow) flow).setGotPlayStr(true);
            } else if (flow instanceof PlayPreAdFlow) {
                ((PlayPreAdFlow) flow).setGotPlayStr(true);
            }
        }
    }

    /**
     * Which flag gets set depends on the current flow, and these are the three flows
     * isPendingResume reads. For other flows the call has no effect.
     */
    public void markAdOk() {
        BaseFlow flow = getCurrentFlow();
        if (flow != null) {
            if (flow instanceof ParallelPreStartFlow) {
                ((ParallelPreStartFlow) flow).setAdOk(true);
            } else if (flow instanceof StopFlow) {
                ((StopFlow) flow).setPendingResume(true);
            } else if (flow instanceof PauseFlow) {
                ((PauseFlow) flow).setAdOk(true);
            }
        }
    }

    public boolean isFlowLocked() {
        return flowLocked;
    }

    public void setFlowLocked(boolean flowLocked) {
        this.flowLocked = flowLocked;
    }

    public float getPlaySpeed() {
        return playSpeed;
    }

    public void setPlaySpeed(float playSpeed) {
        this.playSpeed = playSpeed;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public boolean isAdOk() {
        return adOk;
    }

    /**
     * Manager-level only; neither markAdOk nor isPendingResume touches this value.
     */
    public void setAdOk(boolean adOk) {
        this.adOk = adOk;
    }

    public boolean isGotPlayStr() {
        return gotPlayStr;
    }

    public void setGotPlayStr(boolean gotPlayStr) {
        this.gotPlayStr = gotPlayStr;
    }

    public boolean isContinueAd() {
        return continueAd;
    }

    public void setContinueAd(boolean continueAd) {
        this.continueAd = continueAd;
    }

    public boolean isPreStartDone() {
        return preStartDone;
    }

    /**
     * Not reset by preStart; it changes only through this setter.
     */
    public void setPreStartDone(boolean preStartDone) {
        this.preStartDone = preStartDone;
    }
}
