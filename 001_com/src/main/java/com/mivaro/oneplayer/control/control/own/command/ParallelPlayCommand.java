/*
 * Starts playback by requesting play info and preparing the pre-roll ad at the same time, and only
 * decides between ad and main video once the carrier check reports the main-video flow. execute
 * locks the flow, starts ad preparation in preparePreAd2 and then the box-play request in
 * requestPlayInfo. The request callback stores boxPlayInfo and hands control to the carrier
 * module, whose onMainVideo picks playAd2 or playMainVideo2. playAd2 either continues an ad that
 * is already prepared or polls for it on a countdown timer. FlowManage flags (ft-switch lock,
 * pending resume, play string ready, destroyed) are the shared state that gates every path, and
 * playMainVideo2 only proceeds once boxPlayInfo is set and there is no ad control or the ft switch
 * is locked.
 */
package com.mivaro.oneplayer.control.control.own.command;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.mivaro.oneplayer.ad.IOutInfoProvider;
import com.mivaro.oneplayer.ad.common.AdParam;
import com.mivaro.oneplayer.carrier.CarrierManager;
import com.mivaro.oneplayer.commonutils.Consumer;
import com.mivaro.oneplayer.commonutils.control.model.BoxPlayInfo;
import com.mivaro.oneplayer.commonutils.control.model.PlayInfo;
import com.mivaro.oneplayer.commonutils.function.Function;
import com.mivaro.oneplayer.commonutils.localconfig.GlobalConfig;
import com.mivaro.oneplayer.commonutils.setting.SettingConfig;
import com.mivaro.oneplayer.control.control.own.ControlCore;
import com.mivaro.oneplayer.control.control.own.ad.IAdControl;
import com.mivaro.oneplayer.control.control.own.ad.IPreAdControl;
import com.mivaro.oneplayer.control.control.own.ad.PreAdControlImpl;
import com.mivaro.oneplayer.control.control.own.carrier.CarrierOutPlayerControl;
import com.mivaro.oneplayer.control.control.own.flow.FlowManage;
import com.mivaro.oneplayer.control.control.own.utils.PlayHelper;
import com.mivaro.oneplayer.control.control.own.utils.ViewHelper;
import com.mivaro.oneplayer.utils.log.LogUtils;

/**
 * 并行播放：准备播前广告的同时请求play信息
 */
public class ParallelPlayCommand extends Command {

    /**
     * Taken from core in execute and used by the play-info callback to run the carrier check.
     */
    private CarrierManager carrierManager;
    /**
     * Captured from core at construction; initPlayConfig edits it and it is passed to the carrier
     * check.
     */
    private final PlayInfo playInfo;
    /**
     * Stays null when pre-ads were not allowed at execute time; playAd2 then returns at once and
     * playMainVideo2 treats null as having no ad to wait for.
     */
    private IPreAdControl preAdControl;
    /**
     * Created only by startAdWaitTimer; it is cancelled when the ad starts or when the main video
     * begins, so its onFinish cannot start the main video a second time.
     */
    private CountDownTimer adWaitTimer;
    /**
     * Set only in the play-info callback once the upper layer allows playback; until then
     * playMainVideo2 does nothing. Example: an ad that finishes before play info arrives locks the
     * ft switch and calls playMainVideo2, which returns, and the later onMainVideo sees the lock
     * and plays the main video.
     */
    private BoxPlayInfo boxPlayInfo;


    public ParallelPlayCommand(ControlCore core) {
        super(core);
        playInfo = core.getPlayInfo();
    }


    @Override
    public void execute() {
        LogUtils.error("control execute() 操作：并行播放");
        // The flow is locked and pre-started before either async request is issued, because both
        // report back into FlowManage.
        core.getFlowManage().setFlowLocked(true);
        core.getFlowManage().preStart(true);
        if (core != null && core.getPlayInfo() != null) {

            ViewHelper.removeWatermark(core);
            initPlayConfig();
            carrierManager = core.getCarrierManager();

            // Ad preparation starts before the play-info request so the two overlap; when ads are
            // disallowed preparePreAd2 locks the ft switch, which later routes onMainVideo
            // straight to playMainVideo2.
            preparePreAd2();
            requestPlayInfo();
            // Signalled right after both requests are issued, without waiting for either result.
            core.onPlayStart();
        }
    }

    //请求play信息,不管走不走运营商，都要进行请求
    private void requestPlayInfo() {
        LogUtils.error("control execute() 请求play信息");
        PlayHelper.startBoxPlay(core, new Consumer<BoxPlayInfo>() {
            @Override
            public void accept(BoxPlayInfo info) {

                // With no app info provider, or one whose videoCanPlay is false, the flow stops
                // with code 2 and boxPlayInfo stays null, so no later playMainVideo2 call can
                // start the main video.
                if (core.getAppInfoProvider() == null || !core.getAppInfoProvider().videoCanPlay()) {
                    LogUtils.error("control accept() 上层业务不然继续播放");
                    core.getFlowManage().stop(2);
                } else {
                    // Stored before the carrier check so playMainVideo2, reached from onMainVideo
                    // or from the ad callbacks, finds play info available.
                    boxPlayInfo = info;
                    LogUtils.error("control accept() 调用运营商模块");
                    carrierManager.checkCarrier(core.getContext(), info.getCarrierInfo(),
                            playInfo, core.getCarrierListener(), false, new CarrierOutPlayerControl(core, new CarrierOutPlayerControl.MainVideoFlow() {
                                @Override
                                public void onMainVideo(long mainFlow) {
                                    // The ad path is taken only while the ft switch is still
                                    // unlocked and pre-ads are allowed; an ad that already
                                    // finished has locked the switch, so the main video starts
                                    // directly.
                                    if (!core.getFlowManage().isFtSwitchLocked() && isPreAdAllowed())
                                        playAd2();//播放前广告
                                    else {
                                        playMainVideo2();
                                    }
                                }
                            }) {
                        @Override
                        public void stop2() {
                            // A stop requested by the carrier side ends the flow with code 4.
                            core.getFlowManage().stop(4);
                        }
                    }, PlayHelper.getSourceType(core), playInfo.getSource());
                }
            }
        });
    }

    /**
     * Returns null when core or its play info is missing; the result is fed straight to startAd.
     */
    private AdParam buildAdParam(ControlCore core) {
        AdParam adParam = null;
        if (core == null || core.getPlayInfo() == null) {
            return adParam;
        }
        PlayInfo playInfo = core.getPlayInfo();
        adParam = new AdParam("300001");
        adParam.carrierLogo = true;
        // Example: with pid set, tit takes the pid and contentId is blank; with pid empty,
        // contentId takes the channel id and tit is left unset.
        if (!TextUtils.isEmpty(playInfo.getPid())) {
            adParam.tit = playInfo.getPid();
            adParam.setContentId("");
        } else {
            adParam.setContentId(playInfo.getChannelId());
        }
        adParam.setVideoType(playInfo.getVideoType());
        adParam.partNumber = playInfo.getPartNumber();
        // Config and user fields are filled only when their sources exist; otherwise they keep
        // AdParam's defaults.
        if (core.getConfigInfo() != null) {
            adParam.cpCode = core.getConfigInfo().getCpCode();
            adParam.productId = core.getConfigInfo().getProductId();
        }
        if (core.getAppInfoProvider() != null) {
            if (core.getAppInfoProvider().getUserModel() != null) {
                adParam.uid = core.getAppInfoProvider().getUserModel().userName;
                adParam.city = core.getAppInfoProvider().getUserModel().adPlatform;
            }
        }
        // channelNo is 1 for live and 0 for everything else.
        int liveFlag = 0;
        if (core.isLive()) {
            liveFlag = 1;//直播
        }
        adParam.setChannelNo(liveFlag);
        return adParam;
    }


    //准备播前广告
    private void preparePreAd2() {
        //是否可以展示广告
        LogUtils.error("control preparePreAd() 准备广告");
        // When pre-ads are disallowed the ft switch is locked at once and no ad control is
        // created, leaving preAdControl null.
        if (!isPreAdAllowed()) {
            core.getFlowManage().lockFtSwitch();
            return;
        }
        final AdParam adParam = buildAdParam(core);
        core.getVideoContainer();
        // A pre-ad control already on core is reused; otherwise a new one is registered on core,
        // where PauseCommand and ResumeCommand look it up.
        preAdControl = core.getPreAdControl();
        if (preAdControl == null) {
            preAdControl = new PreAdControlImpl(core, new IOutInfoProvider() {
                @Override
                public boolean isPlaying() {
                    return core.getPlayerManager().isPlaying();
                }
            });
            core.setPreAdControl(preAdControl);
        }
        preAdControl.startAd(adParam, new IAdControl.SimpleAdListener() {
            @Override
            public void onAdPrepared() {
                LogUtils.error("control 广告准备好了，调用continue方法可以播放了");
                // Only records readiness in FlowManage; the ad itself is started later by playAd2
                // or the wait timer calling continueAd.
                core.getFlowManage().markAdOk();
            }

            @Override
            public void onAdFinish() {
                // Ignored once the flow is destroyed; locking the ft switch before playMainVideo2
                // is what lets it pass its ad gate.
                if (!core.getFlowManage().isDestroyed()) {
                    LogUtils.error("control 广告结束了，播放正片");
                    core.getFlowManage().lockFtSwitch();
                    playMainVideo2();
                }
            }
        });
    }


    private void playAd2() {
        // Null when pre-ads were disallowed at execute time.
        if (preAdControl == null) {
            return;
        }
        LogUtils.error("control playAd() 播放广告");
        final FlowManage flowManage = core.getFlowManage();
        // The pre-ad is queued in the flow before readiness is checked.
        flowManage.queuePlayPreAd();
        // Both branches post to the UI thread; the ready branch moves the flow on and continues
        // the ad, and falls back to the main video with the switch locked if continueAd returns
        // false.
        if (core.getFlowManage().isPendingResume()) {
            //准备好了，则直接开始播放广告
            core.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.error("control playAd() 广告准备好了，直接播放广告");
                    flowManage.goNextFlow2();
                    if (!preAdControl.continueAd()) {
                        //广告启动同步失败的处理
                        LogUtils.error("control playAd() 播放广告失败,直接播放正片");
                        core.getFlowManage().lockFtSwitch();
                        playMainVideo2();
                    }
                }
            });

        } else {
            //还没准备好，则等待一定时间，时间后广告还没准备好的话，则继续播放正片,
            LogUtils.error("control playAd() 广告没有准备好，等待一定时间，如果一定时间广告还没有准备好就播放正片；一定时间内广告准备好了，就播放广告。。。");
            core.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startAdWaitTimer();
                }
            });

        }
    }


    private void startAdWaitTimer() {
        // The timeout comes from settings and readiness is checked every 100 ms; for example, a
        // 3000 ms wait gives about 30 checks before onFinish gives up on the ad.
        final int waitTime = SettingConfig.PlayProcess.getParallelizedAdTimeoutAfterPlay(core.getContext());
        adWaitTimer = new CountDownTimer(waitTime, 100) {
            @Override
            public void onTick(long l) {
                LogUtils.error("control onTick() ");
                FlowManage flowManage = core.getFlowManage();
                // Keeps waiting while core has no pre-ad control or the flow is not pending
                // resume.
                if (core.getPreAdControl() == null || !core.getFlowManage().isPendingResume()) {
                    return;
                }
                //又等到了，则开始播放广告
                LogUtils.error("control playAd() 等到了，广告准备好了，直接播放广告");
                flowManage.goNextFlow2();
                if (!preAdControl.continueAd()) {
                    //广告启动同步失败的处理
                    LogUtils.error("control playAd() 播放广告失败,直接播放正片");
                    core.getFlowManage().lockFtSwitch();
                    playMainVideo2();
                }
                // Cancelling stops further ticks and suppresses onFinish, so the timeout does not
                // also start the main video.
                adWaitTimer.cancel();
            }

            @Override
            public void onFinish() {
                // A destroyed flow gets no main video on timeout.
                if (core.getFlowManage().isDestroyed()) {
                    return;
                }
                //正片播放
                LogUtils.error("control onFinish() 等待+" + waitTime + "时间后，广告还没有准备好，播放正片");
                core.getFlowManage().lockFtSwitch();
                playMainVideo2();
            }
        };
        adWaitTimer.start();
    }


    //准备播放正片
    private void playMainVideo2() {
        // Does nothing until the play-info callback has stored boxPlayInfo; early callers depend
        // on the ft-switch lock to route the later onMainVideo back here.
        if (core.getPlayInfo() != null && boxPlayInfo != null) {
            // Stops any pending ad wait so its onFinish cannot re-enter this method.
            if (adWaitTimer != null) {
                adWaitTimer.cancel();
            }
            //如果有广告，免广告状态在广告全部结束后，才能播放正片
            if ((preAdControl == null || core.getFlowManage().isFtSwitchLocked())) {


                final PlayInfo mainInfo = core.getPlayInfo();
                // For live streams the volume is restored, the player is resumed only when
                // getBufferedPercent returns 5, and the player view is attached before the stage
                // checks below.
                if (core.isLive()) {
                    LogUtils.error("control playMainVideo() 是直播，恢复音量");
                    core.getPlayerManager().setVolume(1.0F);
                    if (core.getPlayerManager().getBufferedPercent() == 5) {
                        core.getPlayerManager().resume();
                    }
                    ViewHelper.attachPlayer2(core.getVideoContainer(), core.getPlayerManager().getPlayerView(), core, false);
                }
                // Four cases by readiness: no play string yet fetches it (live re-requests box
                // play first); preparing or prepared starts the player only for on-demand;
                // otherwise the stored URL is prepared at PlayHelper's start position and started.
                if (!core.getFlowManage().isPlayStrReady()) {//播放串尚未获取到，先获取播放串
                    LogUtils.error("control playMainVideo() 播放串尚未获取到，先获取播放串");
                    if (core.isLive()) {//直播
                        PlayHelper.startBoxPlay(core, new Consumer<BoxPlayInfo>() {
                            @Override
                            public void accept(BoxPlayInfo info) {

                                startMainVideo(mainInfo);
                            }
                        });
                    } else {//点播
                        startMainVideo(mainInfo);

                    }
                } else if (core.getFlowManage().isMainVideoPreparing()) {//正片准备中
                    if (!core.isLive()) {
                        LogUtils.error("control playMainVideo() 播放器在准备中，非直播播放");
                        core.getPlayerManager().start();
                    }

                } else if (core.getPlayerManager().isPrepared()) {//播放器prepare完成后
                    if (!core.isLive()) {
                        LogUtils.error("control playMainVideo() 播放器准备完成，非直播播放");
                        core.getPlayerManager().start();
                    }
                } else {
                    LogUtils.error("control playMainVideo() 有播放串，走正常prepare start逻辑");
                    core.getPlayerManager().prepare(core.getPlayInfo().getPlayUrl(), PlayHelper.getStartPosition(core));
                    core.getPlayerManager().start();
                }
                // The stage above is read from the pre-start or ad flow, so the flow moves to the
                // main video only afterwards.
                core.getFlowManage().playMainVideo();
            } else {
                LogUtils.error("control playMainVideo() 广告没有结束，不播放正片");
            }
        }
    }


    /**
     * Requests the URL for the current stream; on success it marks the play string ready so later
     * calls take the preparing or prepared branches, prepares only when not prepared and a URL
     * exists, then starts.
     */
    private void startMainVideo(PlayInfo mainInfo) {
        PlayHelper.requestPlayUrlForStream(core, mainInfo.getStreamIndex(), new Function<String, Long>() {
            @Override
            public void apply(String url, Long serialNum) {
                //走到这里，就说明成功了。
                core.getFlowManage().markPlayStrReady();
                if (!core.getPlayerManager().isPrepared() && !TextUtils.isEmpty(core.getPlayInfo().getPlayUrl())) {
                    core.getPlayerManager().prepare(core.getPlayInfo().getPlayUrl(), PlayHelper.getStartPosition(core));
                }
                core.getPlayerManager().start();
            }
        });
    }


    /**
     * Needs the ad setting on and, when an app info provider exists, its preAdEnable; a missing
     * provider counts as consent.
     */
    private boolean isPreAdAllowed() {
        return SettingConfig.AdInfo.isAdEnabled(core.getContext()) && (core.getAppInfoProvider() == null || core.getAppInfoProvider().preAdEnable());
    }

    /**
     * Stamps the app version and reduces a non-empty play path to the file name returned by
     * PlayHelper.getFileName.
     */
    private void initPlayConfig() {
        playInfo.setAppVersion(GlobalConfig.getAppVersion(core.getContext()));
        if (!TextUtils.isEmpty(playInfo.getPlayPath())) {
            playInfo.setPlayPath(PlayHelper.getFileName(playInfo.getPlayPath()));
        }
    }
}
