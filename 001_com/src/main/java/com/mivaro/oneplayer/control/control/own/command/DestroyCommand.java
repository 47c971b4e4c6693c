/*
 * Tears down a whole playback session in a fixed order. It asks the flow to destroy, destroys the
 * player, and destroys every ad control with the given reason. It then releases the carrier
 * manager and core, stops the stream by its id, and clears core last. Since the flow is asked to
 * destroy before anything else, later steps run with the flow already told of the destroy.
 */
package com.mivaro.oneplayer.control.control.own.command;

import com.mivaro.oneplayer.control.control.own.ControlCore;
import com.mivaro.oneplayer.control.control.own.ad.IAdControl;
import com.mivaro.oneplayer.ppstreaming.StreamSdkManager;

public class DestroyCommand extends Command {
    private int reason;

    public DestroyCommand(ControlCore core, int reason) {
        super(core);
        this.reason = reason;
    }

    @Override
    public void execute() {
        if (core != null) {
            core.getFlowManage().requestDestroy();
            if (core.getPlayerManager() != null) {
                core.getPlayerManager().destroy();
            }
            if (core.getPreAdControl() != null) {
                // destroyAd here only sets the close type of a playing ad to 2. The real destroy
                // is the next line, and it runs whether or not the ad was playing.
                destroyAd(core.getPreAdControl());
                core.getPreAdControl().destroy(reason);
            }
            if (core.getVodAdControl() != null) {
                destroyAd(core.getVodAdControl());
                core.getVodAdControl().destroy(reason);
            }
            if (core.getMiddleAdControl() != null) {
                destroyAd(core.getMiddleAdControl());
                core.getMiddleAdControl().destroy(reason);
            }
            if (core.getPauseAdControl() != null) {
                destroyAd(core.getPauseAdControl());
                core.getPauseAdControl().destroy(reason);
            }
            if (core.getCarrierManager() != null) {
                core.getCarrierManager().release(core.getContext());
            }
            core.release();
            // The stream id is read from play info after core.release and before core.clear.
            if (core.getPlayInfo() != null) {
                StreamSdkManager.getInstance().stopStream(core.getPlayInfo().getStreamId());
            }

            core.clear();
        }
    }

    private void destroyAd(IAdControl adControl) {
        if (adControl != null && adControl.isAdPlaying()) {
            if (adControl.getAdSsaInfo() != null) {
                adControl.getAdSsaInfo().setCloseType(2);
            }
        }
    }
}
