/*
 * Runs the serial play path. It prepares play info, starts play through PlayHelper, and then holds
 * the main video behind a carrier check. The first PlayHelper callback stores the box play info.
 * The second, once a play URL is obtained, passes its fts to the carrier manager along with a
 * CarrierOutPlayerControl. That control's MainVideoFlow chooses between the pre-ad path and direct
 * playback, and its stop2 override stops the flow with code 4 instead of running a StopCommand.
 */
package com.mivaro.oneplayer.control.control.own.command;

import android.text.TextUtils;

import com.mivaro.oneplayer.carrier.CarrierManager;
import com.mivaro.oneplayer.commonutils.Consumer;
import com.mivaro.oneplayer.commonutils.control.model.BoxPlayInfo;
import com.mivaro.oneplayer.commonutils.control.model.PlayInfo;
import com.mivaro.oneplayer.commonutils.function.Function;
import com.mivaro.oneplayer.commonutils.localconfig.GlobalConfig;
import com.mivaro.oneplayer.commonutils.setting.SettingConfig;
import com.mivaro.oneplayer.control.control.own.ControlCore;
import com.mivaro.oneplayer.control.control.own.carrier.CarrierOutPlayerControl;
import com.mivaro.oneplayer.control.control.own.utils.PlayHelper;
import com.mivaro.oneplayer.control.control.own.utils.ViewHelper;
import com.mivaro.oneplayer.utils.log.LogUtils;

public class OldPlayCommand extends Command {
    /**
     * Taken from core at construction and used by both prepareSource and the carrier check.
     */
    private final PlayInfo playInfo;
    private BoxPlayInfo boxPlayInfo;
    private CarrierManager carrierManager;

    public OldPlayCommand(ControlCore core) {
        super(core);
        playInfo = core.getPlayInfo();
    }

    @Override
    public void execute() {
        LogUtils.error("control execute() 操作：老play串行播放");

        core.getFlowManage().preStart(false);
        if (core == null || core.getPlayInfo() == null) {
            return;
        }
        ViewHelper.removeWatermark(core);
        prepareSource();
        carrierManager = core.getCarrierManager();
        LogUtils.error("control 播放pp节目");

        PlayHelper.startPlay(core, new Consumer<BoxPlayInfo>() {
            @Override
            public void accept(final BoxPlayInfo boxPlayInfo) {
                OldPlayCommand.this.boxPlayInfo = boxPlayInfo;
            }
        }, new Function<String, Long>() {

            @Override
            public void apply(String playUrlResult, Long startPosition) {
                // Falls back to a single ft of 0 when the first callback delivered no box play
                // info.
                int[] ftArr = {0};
                if (boxPlayInfo != null) {
                    ftArr = boxPlayInfo.getFts();
                }
                carrierManager.checkCarrier(
                        core.getContext(), ftArr, playInfo, core.getCarrierCallBack(), false,
                        new CarrierOutPlayerControl(core, new CarrierOutPlayerControl.MainVideoFlow() {

                            @Override
                            public void onMainVideo(long currentPosition) {
                                // The pre-ad path is taken only when ads are enabled in settings
                                // and the player config is absent or enables pre-ads; otherwise
                                // the main video plays directly.
                                if (SettingConfig.AdInfo.isAdEnabled(core.getContext())
                                        && (core.getPlayerConfig() == null || core.getPlayerConfig().preAdEnable())) {
                                    playWithInfo(core.getBoxPlayInfo());
                                } else {
                                    playDirect();
                                }

                            }

                        }) {

                            @Override
                            public void stop2() {
                                // Replaces the base stop2, which notifies callbacks and runs a
                                // StopCommand with the carrier switch code; this version only
                                // stops the flow with code 4.
                                OldPlayCommand.this.core.getFlowManage().stop(4);
                            }
                        }, PlayHelper.getSourceType(core), playInfo.getSourceTag());
            }
        });
        core.resetPlayState();
    }

    private void playDirect() {
        core.getFlowManage().playMainVideo();
        // Clears the pre-ad flag, so this play is not marked as following a pre-ad.
        core.getPlayInfo().setPreAdPlay(false);
        // Starts at the position from PlayHelper.getStartPosition, unlike the local segment path,
        // which uses the start position from play info directly.
        core.getPlayerManager().prepare(core.getPlayInfo().getPlayUrl(), PlayHelper.getStartPosition(core));
        core.getPlayerManager().start();
    }

    private void playWithInfo(BoxPlayInfo boxPlayInfo) {
        core.getPlayInfo().setPreAdPlay(true);
        PlayHelper.handlePreAd2(boxPlayInfo, core);
    }

    private void prepareSource() {
        playInfo.setAppVersion(GlobalConfig.getAppVersion(core.getContext()));
        // A non-empty play parameter is replaced by what PlayHelper.getFileName derives from it; a
        // null or empty parameter is left as it is.
        if (!TextUtils.isEmpty(playInfo.getPlayParam())) {
            playInfo.setPlayParam(PlayHelper.getFileName(playInfo.getPlayParam()));
        }
    }

}
