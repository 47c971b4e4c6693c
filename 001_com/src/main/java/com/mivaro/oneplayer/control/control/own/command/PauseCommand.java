/*
 * Pauses playback: records the pause request in the flow, optionally starts a pause ad, then
 * pauses the main player and each pre, end or mid ad that exists and has not ended.
 */
package com.mivaro.oneplayer.control.control.own.command;

import com.mivaro.oneplayer.ad.IOutInfoProvider;
import com.mivaro.oneplayer.control.control.own.ControlCore;
import com.mivaro.oneplayer.control.control.own.ad.IAdControl;
import com.mivaro.oneplayer.control.control.own.ad.PauseAdControlImpl;

/**
 * 暂停命令
 */

public class PauseCommand extends Command {
    /**
     * Fixed at construction; when true, execute tries to show a pause ad.
     */
    private boolean showPauseAd;

    public PauseCommand(ControlCore core, boolean showPauseAd) {
        super(core);
        this.showPauseAd = showPauseAd;
    }

    @Override
    public void execute() {
        if (core == null)
            return;

        core.getFlowManage().requestPause();


        // The pause ad is tried before the player is paused because playPauseAd refuses to show
        // one when the player exists but is not playing.
        if (showPauseAd) {
            playPauseAd();
        }
        core.getPlayerManager().pause();
        // Each ad control is paused only if it exists and has not ended.
        if (core.getPreAdControl() != null && !core.getPreAdControl().isAdEnd()) {
            core.getPreAdControl().pauseAd();
        }
        if (core.getEndAdControl() != null && !core.getEndAdControl().isAdEnd()) {
            core.getEndAdControl().pauseAd();
        }
        if (core.getMidAdControl() != null && !core.getMidAdControl().isAdEnd()) {
            core.getMidAdControl().pauseAd();
        }
    }

    //暂停时候播放批头广告
    private void playPauseAd() {
        //不允许广告展示就直接return
        if (core.getAppInfoProvider() == null || core.getAppInfoProvider().pauseAdEnable()) {
            // Skips the ad when there is no container or ad param, any of the four ad controls is
            // playing, or the player exists but is not playing; a missing provider counts as
            // permission.
            if (core.getVideoContainer() == null || core.getAdParam() == null ||
                    ((core.getPreAdControl() != null && core.getPreAdControl().isAdPlaying())
                            || (core.getEndAdControl() != null && core.getEndAdControl().isAdPlaying())
                            || (core.getMidAdControl() != null && core.getMidAdControl().isAdPlaying())
                            || (core.getPauseAdControl() != null && core.getPauseAdControl().isAdPlaying()))
                    || (core.getPlayerManager() != null && !core.getPlayerManager().isPlaying()))
                return;

            // A new pause-ad control replaces any earlier one on core; it reports not playing when
            // there is no player manager.
            PauseAdControlImpl preAdControl = new PauseAdControlImpl(core, new IOutInfoProvider() {


                @Override
                public boolean isPlaying() {
                    if (core.getPlayerManager() != null) {
                        return core.getPlayerManager().isPlaying();
                    }
                    return false;
                }
            });
            core.setPauseAdControl(preAdControl);
            core.getPauseAdControl().startAd(core.getAdParam(), new IAdControl.SimpleAdListener());
        }
    }
}
