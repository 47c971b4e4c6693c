/*
 * Serial start: requests box play info, runs the carrier check, and only when the carrier reports
 * the main-video flow fetches the stream URL. Once the URL arrives it either flags a pre-ad and
 * hands off to PlayHelper.handlePreAd2, or locks the ft switch and prepares and starts the main
 * player directly.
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

/**
 * 先请求play信息，如果有导流，则走导流，没有导流走正常逻辑。
 */
public class PlayCommand extends Command {

    private CarrierManager carrierManager;
    private final PlayInfo playInfo;

    public PlayCommand(ControlCore core) {
        super(core);
        playInfo = core.getPlayInfo();
    }


    @Override
    public void execute() {
        LogUtils.error("control execute() 操作：串行播放");
        // Unlike ParallelPlayCommand, preStart gets false and the flow is not locked here;
        // startPlay unlocks it once playback is allowed.
        core.getFlowManage().preStart(false);

        if (core != null && core.getPlayInfo() != null) {

            ViewHelper.removeWatermark(core);
            initPlayConfig();
            carrierManager = core.getCarrierManager();
            LogUtils.error("control 播放pp节目");


            PlayHelper.startBoxPlay(core, new Consumer<BoxPlayInfo>() {
                @Override
                public void accept(final BoxPlayInfo info) {
                    carrierManager.checkCarrier(core.getContext(), info.getCarrierInfo(), playInfo, core.getCarrierListener(), false, new CarrierOutPlayerControl(core, new CarrierOutPlayerControl.MainVideoFlow() {
                        @Override
                        public void onMainVideo(long mainFlow) {
                            // Uses the box play info held by core and the current stream index,
                            // not the callback's info argument.
                            startPlay(core.getBoxPlayInfo(), core.getPlayInfo().getStreamIndex());
                        }
                    }) {
                        @Override
                        public void stop2() {
                            core.getFlowManage().stop(4);
                        }
                    }, PlayHelper.getSourceType(core), playInfo.getSource());
                }
            });

            core.onPlayStart();
        }
    }


    private void startPlay(final BoxPlayInfo boxPlayInfo, int streamIndex) {
        if (core != null) {
            // A missing provider counts as permission; a refusing provider leaves the flow as is
            // and requests nothing.
            if (core.getAppInfoProvider() == null || core.getAppInfoProvider().videoCanPlay()) {
                core.getFlowManage().setFlowLocked(false);

                PlayHelper.requestPlayUrlForStream(core, streamIndex, new Function<String, Long>() {
                    @Override
                    public void apply(String url, Long serialNum) {
                        // Same pre-ad rule as ParallelPlayCommand.isPreAdAllowed, evaluated only
                        // after the URL arrives.
                        if (SettingConfig.AdInfo.isAdEnabled(core.getContext()) && (core.getAppInfoProvider() == null || core.getAppInfoProvider().preAdEnable())) {
                            playFromInfo(boxPlayInfo);
                        } else {
                            // On the no-ad path the ft switch is locked before the main player
                            // starts, as ParallelPlayCommand does before its main video.
                            core.getFlowManage().lockFtSwitch();
                            startMainPlayer();
                        }
                    }
                });
            }

        }

    }

    /**
     * Moves the flow to the main video and clears the pre-ad flag before preparing the stored URL
     * at PlayHelper's start position.
     */
    private void startMainPlayer() {
        core.getFlowManage().playMainVideo();
        core.getPlayInfo().setWithPreAd(false);
        core.getPlayerManager().prepare(core.getPlayInfo().getPlayUrl(), PlayHelper.getStartPosition(core));
        core.getPlayerManager().start();
    }


    /**
     * Flags the play info as carrying a pre-ad, then leaves ad playback to
     * PlayHelper.handlePreAd2.
     */
    private void playFromInfo(final BoxPlayInfo info) {
        core.getPlayInfo().setWithPreAd(true);
        PlayHelper.handlePreAd2(info, core);
    }


    /**
     * Stamps the app version and shortens a non-empty play path to its file name.
     */
    private void initPlayConfig() {
        playInfo.setAppVersion(GlobalConfig.getAppVersion(core.getContext()));
        if (!TextUtils.isEmpty(playInfo.getPlayPath())) {
            playInfo.setPlayPath(PlayHelper.getFileName(playInfo.getPlayPath()));
        }
    }
}
