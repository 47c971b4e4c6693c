/*
 * Adapts the player core to the carrier manager's out-player interface. Through it the carrier
 * manager can stop playback, report a new ft value, ask for a re-check, and query whether playback
 * is allowed or carrier checks are disabled. Every path that continues playback goes through the
 * MainVideoFlow callback supplied by the creator, which decides how the main video restarts.
 */
package com.mivaro.oneplayer.control.control.own.carrier;

import com.mivaro.oneplayer.ad.common.vast.model.AdErrorEnum;
import com.mivaro.oneplayer.carrier.ICarrierOutPlayerControl;
import com.mivaro.oneplayer.commonutils.control.callback.IPlayerCallBack;
import com.mivaro.oneplayer.commonutils.control.callback.IPlayerControlCallBack;
import com.mivaro.oneplayer.control.control.own.ControlCore;
import com.mivaro.oneplayer.control.control.own.command.Invoke;
import com.mivaro.oneplayer.control.control.own.command.StopCommand;
import com.mivaro.oneplayer.control.control.own.flow.FlowManage;
import com.mivaro.oneplayer.utils.log.LogUtils;

import java.util.List;

public class CarrierOutPlayerControl implements ICarrierOutPlayerControl {
    private ControlCore core;
    private MainVideoFlow mainVideoFlow;

    public CarrierOutPlayerControl(ControlCore core, MainVideoFlow mainVideoFlow) {
        this.core = core;
        this.mainVideoFlow = mainVideoFlow;
    }

    @Override
    public void stop2() {
        // Player-control callbacks hear about the stop before the StopCommand runs with the
        // SWITCH_CARRIER code as its reason.
        if (core.getPlayerControlCallBacks() != null) {
            for (IPlayerControlCallBack callBack : core.getPlayerControlCallBacks()) {
                callBack.stop();
            }
        }
        LogUtils.error("CarrierOutPlayerControl stop()");
        Invoke invoke = new Invoke();
        StopCommand stopCommand = new StopCommand(core, AdErrorEnum.SWITCH_CARRIER.val());
        invoke.addCommand(stopCommand);
        invoke.execute();
    }

    @Override
    public void onCarrierChanged(int ft) {
        // The new ft is stored in play info first, so the ft callbacks and the main-video restart
        // both see it.
        core.getPlayInfo().setFt(ft);
        notifyFtChanged(ft);
        notifyMainVideo(core.getPlayInfo().getCurrentPosition());
    }

    @Override
    public void checkCarrier() {
        if (core != null) {
            FlowManage flow = core.getFlowManage();
            // Skips the restart when the flow is stopped, unless isStopReasonFour reports true;
            // the MainVideoFlow in CarrierNetChangeReceiver applies the same rule.
            if (flow != null && flow.isStopped() && !flow.isStopReasonFour()) {
                return;
            }
            if (core.getPlayInfo() != null) {
                notifyMainVideo(core.getPlayInfo().getCurrentPosition());
            }
        }
    }

    @Override
    public boolean isPlayable() {
        // Defaults to playable when no player status is available.
        return core.getPlayerStatus() != null ? core.getPlayerStatus().isPlayable() : true;
    }

    @Override
    public boolean isCarrierCheckDisabled() {
        // Defaults to carrier checks enabled when there is no player config.
        return core.getPlayerConfig() != null ? core.getPlayerConfig().disableCarrierCheck() : false;
    }

    private void notifyMainVideo(long currentPosition) {
        if (mainVideoFlow != null) {
            mainVideoFlow.onMainVideo(currentPosition);
        }
    }

    private void notifyFtChanged(int ft) {
        List<IPlayerCallBack> callBacks = core.getPlayerCallBacks();
        if (callBacks != null) {
            for (IPlayerCallBack callBack : callBacks) {
                callBack.onFtChanged(ft);
            }
        }
    }

    /**
     * Callback that restarts the main video from a given position; CarrierNetChangeReceiver and
     * OldPlayCommand each supply their own.
     */
    public static interface MainVideoFlow {

        void onMainVideo(long currentPosition);
    }
}
