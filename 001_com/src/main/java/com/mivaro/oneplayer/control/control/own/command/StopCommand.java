package com.mivaro.oneplayer.control.control.own.command;

import com.mivaro.oneplayer.control.control.own.ControlCore;
import com.mivaro.oneplayer.control.control.own.ad.IAdControl;
import com.mivaro.oneplayer.control.control.own.utils.PlayHelper;

/**
 * 停止命令：记为停止流程，停止正片，结束并移除所有广告，关闭流
 */
public class StopCommand extends Command {
    private final int reason;

    public StopCommand(ControlCore core, int reason) {
        super(core);
        this.reason = reason;
    }

    @Override
    public void execute() {
        if (core == null) {
            return;
        }
        // 先记为停止，广告结束时不再恢复正片
        core.getFlowManage().stop(reason);
        if (core.getPlayerManager() != null) {
            core.getPlayerManager().stopAndRelease();
        }
        stopAd(core.getPreAdControl());
        stopAd(core.getMiddleAdControl());
        stopAd(core.getEndAdControl());
        stopAd(core.getPauseAdControl());
        PlayHelper.closeLastStream2(core, false);
    }

    private void stopAd(IAdControl adControl) {
        if (adControl != null) {
            adControl.destroy(reason);
        }
    }
}
