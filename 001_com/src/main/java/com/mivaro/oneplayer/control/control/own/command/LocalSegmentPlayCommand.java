/*
 * Plays a local file. After the flow's preStart, PlayHelper.playLocalMp4 prepares the source. Its
 * callback then either hands over to the pre-ad path, or locks ft switching and starts the main
 * video at the start position from play info. The ad path is taken only when ads are enabled in
 * settings and the player config is absent or enables pre-ads.
 */
package com.mivaro.oneplayer.control.control.own.command;

import android.text.TextUtils;

import com.mivaro.oneplayer.commonutils.control.model.BoxPlayInfo;
import com.mivaro.oneplayer.commonutils.function.Function;
import com.mivaro.oneplayer.commonutils.setting.SettingConfig;
import com.mivaro.oneplayer.control.control.own.ControlCore;
import com.mivaro.oneplayer.control.control.own.utils.PlayHelper;

public class LocalSegmentPlayCommand extends Command {
    public LocalSegmentPlayCommand(ControlCore core) {
        super(core);
    }

    @Override
    public void execute() {
        if (core == null || core.getPlayInfo() == null) {
            return;
        }

        core.getFlowManage().preStart(false);
        // A null or empty local path ends the command right after preStart, without playing
        // anything.
        if (!TextUtils.isEmpty(core.getPlayInfo().getLocalPath())) {
            PlayHelper.playLocalMp4(core, new Function<String, Long>() {

                @Override
                public void apply(String boxPlayUrl, Long startPosition) {
                    if (SettingConfig.AdInfo.isAdEnabled(core.getContext()) && (core.getPlayerConfig() == null || core.getPlayerConfig().preAdEnable())) {
                        playWithInfo(core.getBoxPlayInfo());
                    } else {
                        // ft switching is locked before a local file plays directly.
                        core.getFlowManage().lockFtSwitch();
                        startPlay();
                    }
                }
            });
        }
    }

    private void startPlay() {
        if (core.getPlayerManager() != null) {
            core.getFlowManage().playMainVideo();
            core.getPlayerManager().prepare(core.getPlayInfo().getPlayUrl(), core.getPlayInfo().getStartPosition());
            core.getPlayerManager().start();
        }
    }

    private void playWithInfo(BoxPlayInfo boxPlayInfo) {
        // The pre-ad flag is set before handlePreAd2 runs, so play info reflects the ad path.
        core.getPlayInfo().setPreAdPlay(true);
        PlayHelper.handlePreAd2(boxPlayInfo, core);
    }
}
