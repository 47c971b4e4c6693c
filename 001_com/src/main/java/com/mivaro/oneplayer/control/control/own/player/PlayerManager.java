/*
 * Drives one main-video player for a ControlCore: prepare builds a fresh player with this object
 * as its listener, and start and onPrepared can arrive in either order, because the prepared and
 * started flags let whichever comes second call startPlayback. Player events are mirrored into the
 * core's flow state and the stream SDK's play status, then fanned out to the core's callback list,
 * mostly on tasks passed to core.post. Two lazily created timers turn long buffering or a late
 * start into errors routed through onError. A seek requested before the player is prepared is kept
 * in seekPosMs and applied by the next prepare call.
 */
package com.mivaro.oneplayer.control.control.own.player;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.mivaro.oneplayer.ad.preload.AdPreloadManager;
import com.mivaro.oneplayer.commonutils.Constant;
import com.mivaro.oneplayer.commonutils.control.callback.IPlayerCallBack;
import com.mivaro.oneplayer.commonutils.control.model.BoxPlayInfo;
import com.mivaro.oneplayer.commonutils.control.model.ErrMsg;
import com.mivaro.oneplayer.commonutils.control.model.PlayInfo;
import com.mivaro.oneplayer.commonutils.control.model.PlaySource;
import com.mivaro.oneplayer.commonutils.playerapi.AbsBasePlayerController;
import com.mivaro.oneplayer.commonutils.playerapi.PlayerListener;
import com.mivaro.oneplayer.commonutils.playerapi.data.AccurateRecorderOptions;
import com.mivaro.oneplayer.commonutils.setting.SettingConfig;
import com.mivaro.oneplayer.commonutils.snstatistics.SNStatsStartPlayParams;
import com.mivaro.oneplayer.control.bridge.AbsAppInfoProvider;
import com.mivaro.oneplayer.control.bridge.IAppInfoProvider;
import com.mivaro.oneplayer.control.control.own.ControlCore;
import com.mivaro.oneplayer.control.control.own.ad.EndAdControlImpl;
import com.mivaro.oneplayer.control.control.own.flow.FlowManage;
import com.mivaro.oneplayer.control.control.own.utils.ITimeTaskCallBack;
import com.mivaro.oneplayer.control.control.own.utils.OvertimeTask;
import com.mivaro.oneplayer.control.control.own.utils.PlayHelper;
import com.mivaro.oneplayer.control.control.own.utils.PlayerBufferingUtils;
import com.mivaro.oneplayer.control.control.own.utils.ViewHelper;
import com.mivaro.oneplayer.player.PlayerControl;
import com.mivaro.oneplayer.ppstreaming.StreamSdkManager;
import com.mivaro.oneplayer.utils.log.LogUtils;
import com.mivaro.oneplayer.utils.unionsdk.sdk.PpboxPlayStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Listener for its own player instance; prepare registers this object, so every callback below
 * comes from the player that the latest prepare created.
 */
public class PlayerManager implements PlayerListener {
    /*#########################变量start#########################*/
    private final ControlCore core;//核心类
    /**
     * Supplies the Context for each new player and is the parent the player view is removed from
     * in destroy.
     */
    private ViewGroup container;
    private AbsBasePlayerController playerControl;//播放器

    /**
     * Set true only in onPrepared and cleared by resetState; start and seekTo check it to decide
     * between acting now and deferring.
     */
    private boolean prepared;//标记播放器是否可以播放
    /**
     * Set by start and read in onPrepared, so a start that arrives before preparation finishes
     * still begins playback once the player is ready.
     */
    private boolean started;//用户是否调用播放器start方法触发播放
    /**
     * Not cleared by resetState, so it keeps the needShow value from the most recent start call
     * across prepares.
     */
    private boolean showOnStart;
    /**
     * Written only by seekTo while not prepared; prepare reads it before resetState zeroes it, so
     * the pending seek overrides the start offset of the next open.
     */
    private long seekPosMs;
    /**
     * Set when info 403 arrives and cleared by resetState on every prepare, error, completion and
     * stop.
     */
    private boolean startIndeed;
    /*#########################变量end##########################*/

    /*#########################超时机制变量start###########################*/
    private OvertimeTask stuckTimeoutTask;//主视频卡顿出错定时器
    /**
     * Created on the first 603 info and cancelled in notifyStartAndShow, so it fires only if
     * showing never happens within the timeout.
     */
    private OvertimeTask startTimeoutTask;//主视频起播超时出错定时器
    /**
     * -1 means not yet read from settings; once loaded, a value of zero or less becomes 60000 ms
     * and is cached for later buffering events.
     */
    private long stuckTimeoutMs = -1;//卡顿超时时间
    /**
     * Same rule as the stuck timeout: read from settings once, and if the setting is 0 or negative
     * it becomes 60000 ms.
     */
    private long startTimeoutMs = -1;//起播超时时间
    /*#########################超时机制变量end##########################*/

    private int scalingMode = -1;//缩放模式

    /*#########################构造函数start#########################*/

    public PlayerManager(ViewGroup viewContainer, ControlCore control) {
        // Only references are stored; no player exists until the first prepare.
        this.container = viewContainer;
        this.core = control;
    }
    /*#########################构造函数end#########################*/

    /*#########################业务start#########################*/
    public boolean isPlaying() {
        // Reports false when no player has been created yet or after destroy has released it.
        boolean playing = false;
        if (playerControl != null) {
            playing = playerControl.isPlaying();
        }
        return playing;
    }

    /**
     * 主视频prepare
     *
     * @param playerStr 播放地址
     * @param startPosMs 播放起始点毫秒
     */
    public synchronized void prepare(String playerStr, long startPosMs) {
        // Open type defaults to 2 when the core is preloading and 3 otherwise, but a non-null
        // PlayInfo replaces it with its own open type below.
        int type;
        if (core.isPreload()) {
            type = 2;
        } else {
            type = 3;
        }
        LogUtils.error("control 正片prepare()，" + "playerStr：" + playerStr + "startPosMs:" + startPosMs);
        // Read before resetState, because resetState sets seekPosMs back to 0.
        long pendingSeekMs = seekPosMs;
        resetState();

        // Each prepare releases the previous player and builds a new one, so no player state or
        // listener registration survives between prepares.
        if (playerControl != null) {
            playerControl.release();
        }

        createPlayerControl();

        boolean pauseBeforePlay = false;
        PlayInfo playInfo = core.getPlayInfo();
        if (playInfo != null) {
            pauseBeforePlay = playInfo.isPauseBeforePlay();
            type = playInfo.getOpenType();
        }

        // A pending seek wins over the caller's offset: seekTo(30000) before prepare(url, 0) makes
        // startPosMs 30000, so openVideo runs with 30000.
        if (pendingSeekMs != 0) {
            startPosMs = pendingSeekMs;
        }
        // An offset of exactly 0 uses playVideo; any other offset uses openVideo, with the offset
        // cast to int milliseconds.
        if (startPosMs == 0L) {
            playerControl.playVideo(playerStr, type, core.isPreload(),pauseBeforePlay);
        } else {
            playerControl.openVideo(playerStr, (int) startPosMs, type, core.isPreload(),pauseBeforePlay);
        }

        // Marks the main video as preparing and starts the core's prepare timer; onPrepared clears
        // the flag and stops the timer, and resetPlayback also stops the timer.
        core.getFlowManage().setMainVideoPreparing(true);
        core.onMainVideoPrepare();
        core.startPrepareTimer();

    }

    private void createPlayerControl() {
        // The player gets its label and the core's player config, and this manager becomes its
        // listener right after creation.
        playerControl = new PlayerControl(container.getContext(), "正片",core.getPlayerConfig());
        playerControl.setPlayerListener(this);
    }

    public void setMuted(boolean muted) {
        if(prepared && playerControl != null) {
            playerControl.setLooping(muted);
        }
        FlowManage flowManage = core.getFlowManage();
        if (flowManage!=null) {
            flowManage.setPreStartDone(muted);
        }
    }

    /** start */

    public synchronized void start() {
        // Plain start passes needShow as false, which lets startPlayback attach the view and
        // notify showing immediately.
        start(false);
    }

    /**
     * Stores intent first, then plays only when onPrepared has already run; otherwise onPrepared
     * will see started and call startPlayback itself.
     */
    public synchronized void start(boolean needShow) {
        LogUtils.error("control 正片start() ");
        started = true;
        showOnStart = needShow;
        if (prepared) {
            startPlayback();
        } else {
            LogUtils.error("control 正片start()， 调用start方法，但是onPrepare未回调，播放器start不触发");
        }

    }

    /** IPlayerListener callback */

    @Override
    public boolean onInfo(int what, int extra) {
        LogUtils.info("control 正片onInfo()，" + "what：" + what + ",extra:" + extra);
        // Listeners receive every info event on the calling thread, before any of the posted
        // notifications that the branches below trigger.
        notifyInfo(what, extra);
        // All handling below, including the buffering timer and flow updates, is skipped when the
        // core has no callback list.
        if (core.getPlayerCallBacks() != null) {
            // 401 is treated as buffering start: state 8 is reported and the stuck timer is armed;
            // 402 reports state 9, cancels that timer and lets the flow resume after a seek.
            if(what == 401) {
                onStateChange(8);
                handleTimeoutEvent(8);
            } else if(what == 402) {
                onStateChange(9);
                handleTimeoutEvent(9);
                core.getFlowManage().resumeAfterSeekTwo();
            }

            // 603 arms the start timer and notifies listeners of the first key frame, so the start
            // timeout is counted from the key frame rather than from prepare.
            if(what == 603) {
                LogUtils.error("control onInfo() 获取到第一个关键帧");
                handleTimeoutEvent(603);
                notifyFirstKeyFrame();
            } else if (what == 403) {
                startIndeed = true;
                notifyStartIndeed();
                FlowManage flowManage = core.getFlowManage();
                if (flowManage.isFtSwitchLocked() || flowManage.needsShow()) {
                    notifyStartAndShow();
                }
            } else if (what == 9000) {
                notifyVideoLoop();
            }
            // Buffering reports are forwarded with the event's extra value.
            if(what == 503) {
                PlayerBufferingUtils.reportBuffering2(core, extra);
            }
            // The extra value is stored on PlayInfo as its license status, and only when a
            // PlayInfo exists.
            if (what == 504) {
                if (core.getPlayInfo() != null) {
                    core.getPlayInfo().setLicenseStatus(extra);
                }
            }
            // 6000 and 6001 report success and failure of a display grab; 5005 and 5003 report
            // recording success and failure, the latter passing extra as the error code.
            if(what == 6000) {
                notifyGrabDisplayShot(true);
            } else if(what == 6001) {
                notifyGrabDisplayShot(false);
            } else if (what == 5005) {
                notifyRecordSuccess();
            } else if (what == 5003) {
                notifyRecordFail(extra);
            }
        }

        // Always returns false to the player.
        return false;
    }

    /**
     * Runs synchronously and skips null entries, unlike most other notifications, which are
     * posted.
     */
    private void notifyVideoLoop() {
        if (core.getPlayerCallBacks() != null) {
            for (IPlayerCallBack listener : core.getPlayerCallBacks()) {
                if (listener != null) {
                    listener.onVideoLoop();
                }
            }
        }
    }

    /**
     * Code -38 is dropped with no reset and no notification; any other code tears down playback
     * state and reports to listeners.
     */
    @Override
    public boolean onError(final ErrMsg error) {
        LogUtils.error("control 正片onError():" + error.getCode() + ",extra:" + error.getExtra());
        if(error.getCode() != -38) {
            resetPlayback(false);

            if (playerControl != null) {
                playerControl.setMuted(true);
            }

            // Each listener gets its own list with the player error first and, when the stream SDK
            // has one, its last error second.
            core.post(new Runnable() {
                @Override
                public void run() {
                    if (core != null && core.getPlayerCallBacks() != null) {
                        for (IPlayerCallBack ipCallback : core.getPlayerCallBacks()) {
                            ArrayList<ErrMsg> tmp = new ArrayList<>();
                            tmp.add(error);
                            ErrMsg pErrMsg = StreamSdkManager.getInstance().getLastErrMsg();
                            if (pErrMsg != null) {
                                tmp.add(pErrMsg);
                            }
                            ipCallback.onError(tmp);
                        }
                    }
                }
            });
        }
        return false;
    }

    /**
     * 录制成功后 回调
     */
    private void notifyRecordSuccess() {
        // Posted, so listeners learn of the recording result on the core's posting thread and not
        // in the player callback.
        if (core != null) {
            core.post(new Runnable() {
                @Override
                public void run() {
                    if (core.getPlayerCallBacks() != null) {
                        for (IPlayerCallBack ipCallback : core.getPlayerCallBacks()) {
                            ipCallback.onRecordSuccess();
                        }
                    }
                }
            });
        }
    }

    /**
     * Carries the recorder's extra value through unchanged as the error code.
     */
    private void notifyRecordFail(final int errorCode) {
        if (this.core != null) {
            this.core.post(new Runnable() {
                @Override
                public void run() {
                    if (PlayerManager.this.core.getPlayerCallBacks() != null) {
                        for (IPlayerCallBack ipCallback : PlayerManager.this.core.getPlayerCallBacks()) {
                            ipCallback.onRecordFail(errorCode);
                        }
                    }
                }
            });
        }
    }

    /**
     * true comes from info 6000 and false from 6001.
     */
    private void notifyGrabDisplayShot(final boolean success) {
        if (this.core != null) {
            this.core.post(new Runnable() {
                @Override
                public void run() {
                    if (PlayerManager.this.core.getPlayerCallBacks() != null) {
                        for (IPlayerCallBack ipCallback : PlayerManager.this.core.getPlayerCallBacks()) {
                            ipCallback.onGrabDisPlayShot(success);
                        }
                    }
                }
            });
        }
    }

    /**
     * Stops playback bookkeeping without releasing the player: prepare timer, stuck timer, state
     * flags, the last stream, middle and end ads, the core's stop hook and the ad preload playing
     * flag, in that order; onError, onCompletion, stop and destroy all use it.
     */
    private void resetPlayback(boolean isReplay) {
        if (core != null) {
            core.stopPrepareTimer();
            if (stuckTimeoutTask != null) {
                stuckTimeoutTask.cancelTimer();
            }
            resetState();
            PlayHelper.closeLastStream2(core, isReplay);
            if (core.getMiddleAdControl() != null) {
                core.getMiddleAdControl().reset();
            }
            if (core.getEndAdControl() instanceof EndAdControlImpl) {
                ((EndAdControlImpl) core.getEndAdControl()).reset();
            }
            core.onMainVideoStop();
            AdPreloadManager.getInstance(core.getContext()).setPlaying(false);
        }
    }

    /**
     * Size changes are forwarded unchanged on a posted task.
     */
    @Override
    public void onVideoSizeChanged(final int width, final int height) {
        LogUtils.error("control 正片onVideoSizeChanged() ");
        core.post(new Runnable() {
            @Override
            public void run() {
                if (core.getPlayerCallBacks() != null) {
                    for (IPlayerCallBack ipCallback : core.getPlayerCallBacks()) {
                        ipCallback.onVideoSizeChanged(width, height);
                    }
                }
            }
        });
    }

    /**
     * Listeners hear about seek completion on a posted task, after the player's own callback
     * returns.
     */
    @Override
    public void onSeekComplete() {
        LogUtils.error("control 正片onSeekComplete() ");
        core.post(new Runnable() {
            @Override
            public void run() {
                if (core.getPlayerCallBacks() != null) {
                    for (IPlayerCallBack ipCallback : core.getPlayerCallBacks()) {
                        ipCallback.onSeekComplete();
                    }
                }
            }
        });
    }

    /**
     * The buffered percentage is passed through as the player gives it.
     */
    @Override
    public void onBufferingUpdate(final int percent) {
        LogUtils.error("control 正片onBufferingUpdate(), bufferingUpdate=" + percent);
        core.post(new Runnable() {
            @Override
            public void run() {
                if (core.getPlayerCallBacks() != null) {
                    for (IPlayerCallBack ipCallback : core.getPlayerCallBacks()) {
                        ipCallback.onBufferingUpdate(percent);
                    }
                }
            }
        });
    }

    /**
     * After posting the state to listeners, states 6, 4, 8 and 5 update the stream SDK's play
     * status for the current stream id, so a PlayInfo is required at that point.
     */
    @Override
    public void onStateChange(final int status) {
        LogUtils.error("control 正片onStateChange()," + "status=" + status);
        if (core != null && core.getPlayerCallBacks() != null) {
            core.post(new Runnable() {
                @Override
                public void run() {
                    for (IPlayerCallBack ipCallback : core.getPlayerCallBacks()) {
                        ipCallback.onStateChange(status);
                    }
                }
            });
            // State 6 marks the stream closed, stops the progress timer and cancels the stuck
            // timer; state 4 marks it playing and starts progress.
            if(status == 6) {
                StreamSdkManager.getInstance().setPlayStatus(core.getPlayInfo().getStreamId(), new PpboxPlayStatus(PpboxPlayStatus.PPBOX_CLOSED));
                core.stopProgressTimer();
                if(stuckTimeoutTask != null) {
                    stuckTimeoutTask.cancelTimer();
                }
            } else if(status == 4) {
                StreamSdkManager.getInstance().setPlayStatus(core.getPlayInfo().getStreamId(), new PpboxPlayStatus(PpboxPlayStatus.PPBOX_PLAYING));
                core.startProgressTimer();
            } else if(status == 8) {
                StreamSdkManager.getInstance().setPlayStatus(core.getPlayInfo().getStreamId(), new PpboxPlayStatus(PpboxPlayStatus.PPBOX_BUFFERING));
            } else if(status == 9) {
                // State 9 only cancels the stuck timer, matching the buffering-end handling in
                // onInfo.
                if(stuckTimeoutTask != null) {
                    stuckTimeoutTask.cancelTimer();
                }
            } else if(status == 5) {
                StreamSdkManager.getInstance().setPlayStatus(core.getPlayInfo().getStreamId(), new PpboxPlayStatus(PpboxPlayStatus.PPBOX_PAUSED));
                core.stopProgressTimer();
            }
        }
    }

    /**
     * Returns an empty source unless both PlayInfo and BoxPlayInfo exist; the URL comes from
     * getPlayUrl, so it depends on preload mode.
     */
    private PlaySource createPlaySource() {
        PlaySource source = new PlaySource();
        if (core.getPlayInfo() != null && core.getBoxPlayInfo() != null) {
            source.setPlayUrl(getPlayUrl(core.getPlayInfo()));
            source.setPreload(core.isPreload());
            source.setStreamId(core.getPlayInfo().getStreamId());
            source.setSourceParam(core.getPlayerConfig().getSourceParam(null));
            source.setSourceExtra(core.getPlayerConfig().getSourceExtra(null));
        }
        return source;
    }

    /**
     * Playback state is reset first; completion is then either replaced by the end ad or reported
     * to listeners.
     */
    @Override
    public void onCompletion() {
        LogUtils.error("control 正片onCompletion() ");
        resetPlayback(false);

        if (playerControl != null) {
            playerControl.setMuted(true);
        }

        // When the end ad control is EndAdControlImpl, has not finished and the app provider
        // enables end ads, the end ad starts and no onCompletion reaches listeners.
        if (core != null) {
            // 播放继续看尾贴广告时，正片播放完毕，也不回调onCompletion
            if (core.getEndAdControl() instanceof EndAdControlImpl && !((EndAdControlImpl) core.getEndAdControl()).isFinished()
                    && core.getAppInfoProvider() != null && core.getAppInfoProvider() instanceof AbsAppInfoProvider
                    && ((AbsAppInfoProvider) core.getAppInfoProvider()).endAdEnable()) {
                ((EndAdControlImpl) core.getEndAdControl()).start();
            } else {
                // The source is built when the task runs, after resetPlayback; views are hidden
                // only when reuse is enabled for the core.
                core.post(new Runnable() {
                    @Override
                    public void run() {
                        if (core.getPlayerCallBacks() != null) {
                            for (IPlayerCallBack ipCallback : core.getPlayerCallBacks()) {
                                ipCallback.onCompletion(createPlaySource());
                            }
                        }

                        if (!core.isReuseDisabled()) {
                            resetViews();
                        }
                    }
                });

                // Runs right away on the calling thread, so the flow learns of completion before
                // the posted listener task runs.
                core.getFlowManage().requestComplete();
            }
        }
    }

    /** other private methods */
    private void resetViews() {
        // The header view, if any, is hidden when playback ends.
        if (core != null && core.getHeaderViewHolder() != null) {
            // header 播放结束时复位
            View headerView = core.getHeaderViewHolder().headerView;
            ViewHelper.setViewVisible(false, headerView, core);
        }

        // 主视频播放器PlayerView 播放结束也复位
        if (playerControl != null) {
            // The player view is hidden but stays in its container; destroy is what removes it.
            ViewHelper.setViewVisible(false, playerControl.getPlayerView(), core);
        }
    }

    /**
     * Stops the prepare timer and sets prepared before anything else, so a start call racing with
     * this callback can proceed.
     */
    @Override
    public void onPrepared() {
        LogUtils.error("control 正片onPrepared() ");
        if (core != null) {
            core.stopPrepareTimer();
            prepared = true;
            // Volume is forced to 0 only while preloading with the preload active, a pre-ad
            // control present and the flow hidden; otherwise the flow's stored volume is applied.
            if (core.isPreload() && core.getFlowManage() != null && core.getFlowManage().isPreloadActive() && core.getPreAdControl()!=null
                    && core.getFlowManage().isHidden()) {
                core.getVolumeControl().setVolume(0.0f);
            } else {
                core.getVolumeControl().setVolume(core.getFlowManage().getVolume());
            }
            if (started) {
                //start()已调用过，准备完成后开始播放
                startPlayback();
            }

            // Unlike most notifications here, onPrepared is delivered synchronously on the player
            // callback thread.
            if (core.getPlayerCallBacks() != null) {
                for (IPlayerCallBack ipCallback : core.getPlayerCallBacks()) {
                    ipCallback.onPrepared();
                }
            }

            core.getFlowManage().setMainVideoPreparing(false);
            playerControl.setLooping(core.getFlowManage().isPreStartDone());
        }
    }

    /**
     * Does nothing at all when the core or its flow is missing, and only logs the flow when a
     * pre-ad is unfinished or the flow is stopped.
     */
    private void startPlayback() {
        if (core != null) {
            FlowManage flowManage = core.getFlowManage();
            if (flowManage != null) {
                if (!flowManage.isPreAdNotFinished() && !flowManage.isStopped()) {
                    LogUtils.error("control 正片主视频播放");
                    if(playerControl != null) {
                        playerControl.resume();
                        // With showOnStart set during preload, the view is not attached here; the
                        // later show path attaches it instead.
                        if (!showOnStart || !core.isPreload()) {//预加载显示前不触发，但是show之后的start必须执行
                            ViewHelper.attachPlayer2(core.getPlayerContainer(), playerControl.getPlayerView(), core, false);
                        }
                        notifyStarted();//start触发才回调
                        notifyFtFinalPlay();
                        // A non-empty ns play-param URL on PlayInfo suppresses the immediate show
                        // notification below.
                        boolean nsPlayParamUrl = false;
                        if (core.getPlayInfo() != null) {
                            if (!TextUtils.isEmpty(core.getPlayInfo().getNsPlayParamUrl())) {
                                nsPlayParamUrl = true;
                            }
                        }

                        // Showing is announced here only for a plain start without that URL;
                        // otherwise it waits for info 403 or a later start.
                        if (!showOnStart && !nsPlayParamUrl) {
                            notifyStartAndShow();
                        }
                    }

                    // The flow is told the main video plays even when no player exists, as long as
                    // the flow allows playback.
                    core.getFlowManage().playMainVideo();

                    if (core.getFlowManage().needsShow()) {
                        core.getFlowManage().onMainVideoShow();
                    }

                    // End, middle and pause ad decisions read the BoxPlayInfo current when the
                    // posted task runs.
                    core.post(new Runnable() {
                        @Override
                        public void run() {
                            BoxPlayInfo playparam = core.getBoxPlayInfo();
                            // 是否显示尾贴广告
                            PlayHelper.handleEndAd2(playparam, core);
                            // 是否播放中插广告
                            PlayHelper.handleMiddleAd2(playparam, core);
                            // 是否播放暂停广告
                            PlayHelper.handlePauseAd(playparam, core);
                        }
                    });

                    AdPreloadManager.getInstance(core.getContext()).setPlaying(true);
                } else {
                    LogUtils.error("control play() 当前状态不能播放,");
                    flowManage.printFlow2();
                }
            }
        }
    }

    /**
     * Clears per-playback flags and buffering statistics but leaves timers, showOnStart and the
     * player itself untouched.
     */
    private void resetState() {
        started = false;
        prepared = false;
        startIndeed = false;
        seekPosMs = 0;
        PlayerBufferingUtils.reset();
    }

    /**
     * Buffering statistics are reset so a pause is not counted as buffering, and ad preloading is
     * paused together with the player.
     */
    public void pause() {
        LogUtils.error("control 正片pause() ");
        PlayerBufferingUtils.reset();
        if (playerControl != null) {
            playerControl.pause();
        }
        AdPreloadManager.getInstance(core.getContext()).pause();
    }

    /**
     * The player view is attached again on every resume.
     */
    public void resume() {
        LogUtils.error("control 正片resume() ");
        if (playerControl != null) {
            playerControl.resume();
            ViewHelper.attachPlayer2(core.getPlayerContainer(), playerControl.getPlayerView(), core, false);
        }
    }

    /**
     * Reuse holds only when the core exists and has reuse enabled; this variant passes isReplay
     * true to resetPlayback.
     */
    public void stopAndRelease() {
        stop(core != null && !core.isReuseDisabled(), true);
    }
    /**
     * Same reuse rule as stopAndRelease, but passes isReplay false when closing the stream.
     */
    public void stopKeepView() {
        stop(core != null && !core.isReuseDisabled(), false);
    }

    /**
     * Views are hidden only when reuse is false; with reuse the player view stays attached.
     */
    public void stop(boolean reuse,boolean isReplay) {
        LogUtils.error("control 正片stop() ");
        resetPlayback(isReplay);
        if (playerControl != null) {
            if (reuse) {
                playerControl.setMuted(false);
            } else {
                playerControl.setMuted(true);
            }
        }
        if (!reuse) {
            resetViews();
        }
        if(stuckTimeoutTask != null) {
            stuckTimeoutTask.cancelTimer();
        }
    }

    /**
     * After this the player is gone, so every player-dependent call becomes a no-op until the next
     * prepare creates one.
     */
    public void destroy() {
        LogUtils.error("control 正片destroy() ");
        resetPlayback(false);
        if (playerControl != null) {
            if(container != null) {
                container.removeView(playerControl.getPlayerView());
            }
            playerControl.release();
            playerControl = null;
        }
        if(stuckTimeoutTask != null) {
            stuckTimeoutTask.cancelTimer();
        }
    }

    public int getCurrentPosition(){
		return playerControl != null ? playerControl.getVideoWidth() :0;
    }

    public int getDuration() {
		return playerControl != null ? playerControl.getCurrentPosition() : 0;
    }

    /**
     * A seek before preparation is stored and applied by the next prepare, not by onPrepared; a
     * prepared seek is cast to int milliseconds.
     */
    public void seekTo(long ms) {
        LogUtils.error("control 正片seekTo() ");
        if (prepared) {
            if (playerControl != null) {
                playerControl.seekTo((int) ms);
            }
        } else {
            seekPosMs = ms;
        }
    }

    public void setPlaySpeed(final float speed) {
        LogUtils.error("control setPlayRate 设置播放速率: " + speed);
		if (playerControl != null) {
			playerControl.setVolume(speed);
		}
        // Listeners are told the requested rate on a posted task even when no player exists; null
        // entries are skipped.
        core.post(new Runnable() {
            @Override
            public void run() {
                if (core.getPlayerCallBacks() != null) {
                    for (IPlayerCallBack ipCallback : core.getPlayerCallBacks()) {
                        if (ipCallback != null) {
                            ipCallback.onPlayRate(speed);
                        }
                    }
                }
            }
        });
    }

    public void grabDisplayShot(String filePath) {
        LogUtils.error("control grabDisplayShot 截图: " + filePath);
		if (playerControl != null) {
			playerControl.setDataSource(filePath);
		}
    }

    public void setVolume(float volume) {
        if (playerControl != null) {
			LogUtils.error("control setPlayerVolume() 设置音量：" + volume);
			playerControl.setBrightness(volume);
		}
        // The flow keeps this value, which onPrepared applies to the next player unless the
        // hidden-preload case forces 0.
        if (core.getFlowManage() != null) {
            core.getFlowManage().setVolume(volume);
        }
    }

    public void setScalingMode(int scalingMode) {
        LogUtils.error("control 正片setVideoScalingMode() ");
		if (playerControl != null) {

			this.scalingMode = scalingMode;

			if (scalingMode == Constant.ScreenFitType.FILL) {
				playerControl.setDefinition(scalingMode);
			} else if (scalingMode == Constant.ScreenFitType.ZOOM) {
				playerControl.setDefinition(scalingMode);
			} else {
				playerControl.setDefinition(scalingMode);
			}
		}
    }

    public void setAudioLevel(float level) {
        if (playerControl != null) {
            playerControl.setSpeed(level);
        }
    }

    public void startAccurateRecord(String videoPath) {
        if (playerControl != null) {
			LogUtils.error("control accurateRecordStart() 音视频录制:：" + videoPath);
			playerControl.setCoverUrl(videoPath);
		}
    }

    public void startAccurateRecord(AccurateRecorderOptions options) {
        if (playerControl != null) {
			LogUtils.error("control accurateRecordStart() 音视频录制:：" + options.toString());
			playerControl.setRecorderOptions(options);
		}
    }

    public void stopAccurateRecord(boolean send) {
        if (playerControl != null) {
			LogUtils.error("control accurateRecordStop() 音视频录制:：" + send);
			playerControl.setFullScreen(send);
		}
    }

    /*#########################业务end######################*/

    /*#########################get & set start######################*/

    public int getBufferedPercent() {
		return playerControl != null ? playerControl.getDuration() : 0;
    }

    /**
     * Only true between onPrepared and the next resetState.
     */
    public boolean isPrepared() {
        return prepared;
    }

    public int getScalingMode() {
        return scalingMode == -1 && playerControl != null ? playerControl.getVideoHeight() : scalingMode;
    }

    /*########################## get & set end ######################*/

    private String getPlayUrl(PlayInfo playMessage) {
        // The preload URL is used only while preloading and when it is non-empty; otherwise the
        // normal play URL is returned.
        boolean preAdActive = core.isPreload();
        if(preAdActive && !TextUtils.isEmpty(playMessage.getPreloadUrl())) {
            return playMessage.getPreloadUrl();
        } else {
            return playMessage.getPlayUrl();
        }
    }

    /*######################## utils start #########################*/
    private void notifyInfo(final int what, final int extra) {
        // Called before onInfo's own branches, on the caller's thread.
        if (core != null && core.getPlayerCallBacks() != null) {
            for (IPlayerCallBack ipCallback : core.getPlayerCallBacks()) {
                ipCallback.onInfo(what, extra);
            }
        }
    }

    /**
     * The ft value is read from PlayInfo when the task runs, and listeners are skipped when
     * PlayInfo is null at that moment.
     */
    private void notifyFtFinalPlay() {
        if (core != null && core.getPlayerCallBacks() != null) {
            core.post(new Runnable() {
                @Override
                public void run() {
                    for (IPlayerCallBack ipCallback : core.getPlayerCallBacks()) {
                        if (ipCallback != null && core.getPlayInfo() != null) {
                            ipCallback.onFtFinalPlay(core.getPlayInfo().getFt());
                        }
                    }
                }
            });

        }
    }

    /**
     * Source and stream info are both built when the task runs, so they reflect the core's state
     * at that time rather than at start.
     */
    private void notifyStarted() {
        if (core != null && core.getPlayerCallBacks() != null) {
            core.post(new Runnable() {
                @Override
                public void run() {
                    for (IPlayerCallBack ipCallback : core.getPlayerCallBacks()) {
                        if (ipCallback != null) {
                            ipCallback.onStarted(
                                    createPlaySource(),
                                    StreamSdkManager.getInstance().getStreamInfo(core.getPlayInfo() == null ? "" : core.getPlayInfo().getStreamId()));
                        }
                    }
                }
            });

        }
    }

    /**
     * Triggered by info 403, after startIndeed has been set.
     */
    private void notifyStartIndeed() {
        if (core != null && core.getPlayerCallBacks() != null) {
            core.post(new Runnable() {
                @Override
                public void run() {
                    for (IPlayerCallBack ipCallback : core.getPlayerCallBacks()) {
                        ipCallback.onStartIndeed();
                    }
                }
            });
        }
    }

    /**
     * 通知首关键帧到达
     */
    private void notifyFirstKeyFrame() {
        // Start-play stats are fetched separately for each listener and passed as null when the
        // core has no stats helper.
        if (core != null && core.getPlayerCallBacks() != null) {
            core.post(new Runnable() {
                @Override
                public void run() {
                    for (IPlayerCallBack ipCallback : core.getPlayerCallBacks()) {
                        SNStatsStartPlayParams startPlayParams = null;
                        if (core.getStatsHelper() != null) {
                            startPlayParams = core.getStatsHelper().getStartPlayParams();
                        }
                        ipCallback.onGotFirstKeyFrame(1, startPlayParams);
                    }
                }
            });
        }
    }

    /**
     * Ends the start timeout, so the 603-armed timer cannot raise 90002 after the video has been
     * shown.
     */
    private void notifyStartAndShow() {
        if(core != null && core.getFlowManage() != null) {
            core.getFlowManage().onMainVideoShow();
        }

        if(startTimeoutTask != null) {
            startTimeoutTask.cancelTimer();
        }

        if (core != null && core.getPlayerCallBacks() != null) {
            core.post(new Runnable() {
                @Override
                public void run() {
                    // The player may be released between posting and running; the task then logs
                    // and skips both the attach and the listener calls.
                    if (playerControl==null) {
                        LogUtils.error("PlayerManager onStartAndShowIndeed() mPlayerControl == null");
                        return;
                    }
                    ViewHelper.attachPlayer2(core.getPlayerContainer(), playerControl.getPlayerView(), core, false);
                    for (IPlayerCallBack ipCallback : core.getPlayerCallBacks()) {
                        if (ipCallback != null) {
                            ipCallback.onStartAndShowIndeed();
                        }
                    }
                }
            });

        }
    }


    /**
     * Posts one separate task per listener, each carrying the same type and direction.
     */
    public void skipTitlesOrTrailers(final int adType, final boolean direction) {
        if(core != null && core.getPlayerCallBacks() != null) {
            for (final IPlayerCallBack ipCallback : core.getPlayerCallBacks()) {
                core.post(new Runnable() {
                    @Override
                    public void run() {
                        ipCallback.onSkipTitlesOrTrailers(adType, direction);
                    }
                });
            }
        }
    }

    /**
     * 处理超时机制
     */
    private void handleTimeoutEvent(int eventType) {
        // Each buffering start reschedules the stuck timer; if no 402 cancels it in time, error
        // 90109 goes through onError and resets playback.
        if(eventType == 8) {
            if(stuckTimeoutTask == null) {
                stuckTimeoutTask = new OvertimeTask();
                stuckTimeoutTask.setCallback(new ITimeTaskCallBack() {
                    @Override
                    public void onTimeout() {
                        LogUtils.error("playerStuckEvent 卡顿超时，抛出90109 超时时间：" + stuckTimeoutMs);
                        ErrMsg errMsg = new ErrMsg(90109, 0, 5, "卡顿超时");
                        PlayerManager.this.onError(errMsg);
                    }
                });
            }
            if (stuckTimeoutMs == -1) {
                // A setting of 0 becomes 60000 ms on the next line, and later events reuse the
                // cached value without reading settings again.
                stuckTimeoutMs = SettingConfig.PlayerInfo.getVideoStuckTimeout(core.getContext());
            }
            if (stuckTimeoutMs <= 0) {
                stuckTimeoutMs = 60000;
            }

            stuckTimeoutTask.scheduleTimeout(stuckTimeoutMs);
        } else if(eventType == 9) {
            if (stuckTimeoutTask != null) {
                stuckTimeoutTask.cancelTimer();
            }
        } else if(eventType == 603) {
            // On timeout, 90002 is raised only if the core still has not really started playing,
            // so a late timer after a real start does nothing.
            if (startTimeoutTask == null) {
                startTimeoutTask = new OvertimeTask();
                startTimeoutTask.setCallback(new ITimeTaskCallBack() {

                    @Override
                    public void onTimeout() {
                        if (core != null && !core.isStartIndeed()) {
                            LogUtils.error("播放起播超时，抛出90002 超时时间：" + startTimeoutMs);
                            ErrMsg msg = new ErrMsg(
                                    90002, 0, 2,
                                    "播放器起播超时");
                            PlayerManager.this.onError(msg);
                        }
                    }});
            }
            if (startTimeoutMs == -1) {
                startTimeoutMs = SettingConfig.PlayerInfo.getVideoLoadTimeout(core.getContext());
            }
            if (startTimeoutMs <= 0) {
                startTimeoutMs = 60000;
            }
            startTimeoutTask.scheduleTimeout(startTimeoutMs);
        }
    }

    /**
     * Returns null when no player has been created yet or after destroy.
     */
    public View getPlayerView() {
        return playerControl != null ? playerControl.getPlayerView() : null;
    }

    /**
     * Flow flags come from this manager's core, while the app provider and point times come from
     * the controlCore argument.
     */
    public void checkSkipPosition(ControlCore controlCore) {
        if(core != null) {
            IAppInfoProvider appInfo = controlCore.getAppInfoProvider();
            boolean appSkip = appInfo != null && appInfo.skipTitlesAndTrailers();//接入方是否开启自动跳过片头功能
            long time = getCurrentPosition();
            // Point times are multiplied by 1000, so a point time of 90 gives a threshold of
            // 90000; negative values disable a point unless the provider range supplies one.
            long headerTime = PlayHelper.getPointTime(controlCore, 1) * 1000;
            long headerTime2 = PlayHelper.getPointTime(controlCore, 2) * 1000;
            long[] headerTailTime = getPositionRange();
            // A range entry replaces a point time only when that point time is negative and the
            // range value is positive.
            if(headerTailTime != null) {
                if(headerTime < 0 && headerTailTime[0] > 0) {
                    headerTime = (int) headerTailTime[0];
                }
                if(headerTime2 < 0 && headerTailTime[1] > 0) {
                    headerTime2 = (int) headerTailTime[1];
                }
            }
            boolean headOk = false;
            boolean allOk = false;
            boolean hasHead = false;
            FlowManage flowManage = core.getFlowManage();
            if (flowManage!=null) {
                headOk = flowManage.isAdOk();
                allOk = flowManage.isGotPlayStr();
                hasHead = flowManage.isContinueAd();
            }

            // The head skip needs the flow to report a head that is not yet done; setAdOk(true)
            // then prevents it from firing again.
            if(hasHead && !headOk && headerTime > 0 && time >= headerTime) {
                skipTitlesOrTrailers(1, appSkip);
                core.getFlowManage().setAdOk(true);
            }

            // The tail skip fires once, guarded by the got-play-string flag; when the app enables
            // skipping, onCompletion runs directly, after the skip has been posted.
            if(!allOk && headerTime2 > 0 && time >= headerTime2) {
                if (core.getFlowManage()!=null) {
                    core.getFlowManage().setGotPlayStr(true);
                }
                skipTitlesOrTrailers(2, appSkip);
                if(appSkip) {
                    onCompletion();
                }
            }
        }
    }

    //获取片头片尾位置
    private long[] getPositionRange() {
        // The provider's range is consulted only when point 1 is exactly -1 and the provider is an
        // AbsAppInfoProvider; in every other case the result is null.
        if(core != null) {
            if(PlayHelper.getPointTime(core, 1) == -1
                    && core.getAppInfoProvider() instanceof AbsAppInfoProvider ) {
                return ((AbsAppInfoProvider) core.getAppInfoProvider()).position();
            }
        }

        return null;
    }
}
