package com.mivaro.oneplayer.control.control.own;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.mivaro.oneplayer.ad.common.AdParam;
import com.mivaro.oneplayer.carrier.CarrierManager;
import com.mivaro.oneplayer.carrier.ICarrierCallBack;
import com.mivaro.oneplayer.commonutils.adssasupport.AdSsaInfo;
import com.mivaro.oneplayer.commonutils.control.IControlProvider;
import com.mivaro.oneplayer.commonutils.control.callback.IAdCallBack;
import com.mivaro.oneplayer.commonutils.control.callback.IPlayerCallBack;
import com.mivaro.oneplayer.commonutils.control.callback.IPlayerControlCallBack;
import com.mivaro.oneplayer.commonutils.control.model.BoxPlayInfo;
import com.mivaro.oneplayer.commonutils.control.model.ErrMsg;
import com.mivaro.oneplayer.commonutils.control.model.PlayInfo;
import com.mivaro.oneplayer.commonutils.control.model.PlaySource;
import com.mivaro.oneplayer.commonutils.localconfig.PlayerConfig;
import com.mivaro.oneplayer.commonutils.playerapi.AbsBasePlayerController;
import com.mivaro.oneplayer.commonutils.setting.SettingConfig;
import com.mivaro.oneplayer.commonutils.snstatistics.SNStatsPlayParams;
import com.mivaro.oneplayer.commonutils.snstatistics.SNStatsStartPlayParams;
import com.mivaro.oneplayer.commonutils.snstatistics.imp.SNStatsHelper;
import com.mivaro.oneplayer.control.bridge.IAppInfoProvider;
import com.mivaro.oneplayer.control.control.ControlParam;
import com.mivaro.oneplayer.control.control.IControl;
import com.mivaro.oneplayer.control.control.own.ad.IAdControl;
import com.mivaro.oneplayer.control.control.own.ad.IEndAdControl;
import com.mivaro.oneplayer.control.control.own.ad.IMidAdControl;
import com.mivaro.oneplayer.control.control.own.ad.IPreAdControl;
import com.mivaro.oneplayer.control.control.own.ad.MiddleAdControlImpl;
import com.mivaro.oneplayer.control.control.own.ad.PauseAdControlImpl;
import com.mivaro.oneplayer.control.control.own.carrier.CarrierNetChangeReceiver;
import com.mivaro.oneplayer.control.control.own.command.DestroyCommand;
import com.mivaro.oneplayer.control.control.own.command.Invoke;
import com.mivaro.oneplayer.control.control.own.command.LocalSegmentPlayCommand;
import com.mivaro.oneplayer.control.control.own.command.OldPlayCommand;
import com.mivaro.oneplayer.control.control.own.command.ParallelPlayCommand;
import com.mivaro.oneplayer.control.control.own.command.PauseCommand;
import com.mivaro.oneplayer.control.control.own.command.PlayCommand;
import com.mivaro.oneplayer.control.control.own.command.PreLoadStartCommand;
import com.mivaro.oneplayer.control.control.own.command.ResumeCommand;
import com.mivaro.oneplayer.control.control.own.command.StopCommand;
import com.mivaro.oneplayer.control.control.own.flow.FlowManage;
import com.mivaro.oneplayer.control.control.own.player.PlayerManager;
import com.mivaro.oneplayer.control.control.own.utils.ConfigUtil;
import com.mivaro.oneplayer.control.control.own.utils.PlayHelper;
import com.mivaro.oneplayer.control.control.own.utils.ViewHelper;
import com.mivaro.oneplayer.commonutils.function.Function;
import com.mivaro.oneplayer.ppstreaming.StreamSdkManager;
import com.mivaro.oneplayer.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 控制层核心：持有一次播放的信息、流程状态、正片播放器和各广告位，
 * 把对外的播放操作变成命令执行，并把事件分发给回调
 */
public class ControlCore implements IControl, IControlProvider {
    /** 广告位：0 任意 1 前贴 2 中插 3 暂停 4 后贴 */
    private static final int AD_ANY = 0;
    private static final int AD_PRE = 1;
    private static final int AD_MID = 2;
    private static final int AD_PAUSE = 3;
    private static final int AD_END = 4;
    private static final long PROGRESS_INTERVAL_MS = 1000;

    private final Context context;
    private final ViewGroup viewGroup;
    private final PlayerConfig playerConfig;
    private final IAppInfoProvider appInfoProvider;
    private final ICarrierCallBack carrierCallBack;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<IPlayerCallBack> playerCallBacks = new ArrayList<>();
    private final List<IPlayerControlCallBack> playerControlCallBacks = new ArrayList<>();
    private final List<IAdCallBack> preAdCallBacks = new ArrayList<>();
    private final List<IAdCallBack> midAdCallBacks = new ArrayList<>();
    private final List<IAdCallBack> endAdCallBacks = new ArrayList<>();
    private final List<IAdCallBack> pauseAdCallBacks = new ArrayList<>();
    private final FlowManage flowManage = new FlowManage();
    private final CarrierManager carrierManager = new CarrierManager();
    private final PlayerManager playerManager;
    private final SNStatsHelper statsHelper;
    private CarrierNetChangeReceiver carrierNetChangeReceiver;

    private PlayInfo playInfo;
    private BoxPlayInfo boxPlayInfo;
    private IPreAdControl preAdControl;
    private IMidAdControl midAdControl;
    private IAdControl endAdControl;
    private IAdControl pauseAdControl;
    private AdParam pauseAdParam;
    private AbsBasePlayerController outPlayerController;
    private boolean preload;
    private boolean startIndeed;
    private boolean keepLastFrame;
    private float videoVolume = 1.0f;
    private long historyPosition = -1;
    private int liveSeekTime;

    private final Runnable prepareTimeoutTask = new Runnable() {
        @Override
        public void run() {
            LogUtils.error("control 正片准备超时");
            playerManager.onError(new ErrMsg(90001, 0, 5, "播放器准备超时"));
        }
    };

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            playerManager.checkSkipPosition(ControlCore.this);
            if (midAdControl instanceof MiddleAdControlImpl) {
                ((MiddleAdControlImpl) midAdControl).checkPosition(playerManager.getCurrentPosition());
            }
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public ControlCore(ControlParam param) {
        context = param.getContext() != null ? param.getContext() : param.getViewGroup().getContext().getApplicationContext();
        viewGroup = param.getViewGroup();
        playerConfig = param.getPlayerConfig();
        appInfoProvider = param.getAppInfoProvider();
        carrierCallBack = param.getCarrierCallBack();
        viewGroup.setTag(new ViewHelper.ContainerInfo());
        addIfNotNull(preAdCallBacks, param.getPreAdCallBack());
        addIfNotNull(midAdCallBacks, param.getMidAdCallBack());
        addIfNotNull(endAdCallBacks, param.getEndAdCallBack());
        addIfNotNull(pauseAdCallBacks, param.getPauseAdCallBack());
        addIfNotNull(playerCallBacks, param.getPlayerCallBack());
        statsHelper = new SNStatsHelper(context, this);
        playerCallBacks.add(statsHelper);
        playerCallBacks.add(new IPlayerCallBack.SimpleIPlayerCallBack() {
            @Override
            public void onPrepared() {
                statsHelper.setDuration(playerManager.getDuration());
            }

            @Override
            public void onStartIndeed() {
                startIndeed = true;
            }
        });
        playerManager = new PlayerManager(viewGroup, this);
        StreamSdkManager.getInstance().init(context);
    }

    private static <T> void addIfNotNull(List<T> list, T item) {
        if (item != null) {
            list.add(item);
        }
    }

    /*######################## IControl ########################*/

    /**
     * 本地分段走本地播放；否则按配置并行（广告与play请求同时进行）或串行，新老play接口
     */
    @Override
    public void play(PlayInfo info) {
        if (info == null) {
            return;
        }
        playInfo = info;
        boxPlayInfo = null;
        preload = false;
        startIndeed = false;
        historyPosition = -1;
        statsHelper.onPlay(info);
        Invoke invoke = new Invoke();
        if (!TextUtils.isEmpty(info.getLocalPath())) {
            invoke.setCommand(new LocalSegmentPlayCommand(this));
        } else if (SettingConfig.PlayProcess.isParallelizedPlayAdRequest(context)) {
            invoke.setCommand(new ParallelPlayCommand(this));
        } else if (ConfigUtil.isUseNewPlay(context, playerConfig, info.getVid(), info.getFixedLink())) {
            invoke.setCommand(new PlayCommand(this));
        } else {
            invoke.setCommand(new OldPlayCommand(this));
        }
        invoke.execute();
    }

    @Override
    public void pause(boolean hasAd) {
        statsHelper.onPause();
        Invoke invoke = new Invoke();
        invoke.setCommand(new PauseCommand(this, hasAd));
        invoke.execute();
    }

    @Override
    public void resume() {
        if (pauseAdControl != null && !pauseAdControl.isAdEnd()) {
            pauseAdControl.destroy(0);
        }
        statsHelper.onResume();
        Invoke invoke = new Invoke();
        invoke.setCommand(new ResumeCommand(this));
        invoke.execute();
    }

    @Override
    public void stop(int errType) {
        statsHelper.onStop();
        Invoke invoke = new Invoke();
        invoke.setCommand(new StopCommand(this, errType));
        invoke.execute();
    }

    @Override
    public void destroy(int errType) {
        statsHelper.onStop();
        Invoke invoke = new Invoke();
        invoke.setCommand(new DestroyCommand(this, errType));
        invoke.execute();
        statsHelper.release();
    }

    @Override
    public boolean isPlaying() {
        return playerManager.isPlaying();
    }

    @Override
    public boolean isAdPlaying(int adType) {
        switch (adType) {
            case AD_ANY:
                return isAdPlaying(AD_PRE) || isAdPlaying(AD_MID) || isAdPlaying(AD_PAUSE) || isAdPlaying(AD_END);
            case AD_PRE:
                return preAdControl != null && preAdControl.isAdPlaying();
            case AD_MID:
                return midAdControl != null && midAdControl.isAdPlaying();
            case AD_PAUSE:
                return pauseAdControl != null && pauseAdControl.isAdPlaying();
            case AD_END:
                return endAdControl != null && endAdControl.isAdPlaying();
            default:
                return false;
        }
    }

    private IAdControl getAdControl(int adType) {
        switch (adType) {
            case AD_PRE:
                return preAdControl;
            case AD_MID:
                return midAdControl;
            case AD_PAUSE:
                return pauseAdControl;
            case AD_END:
                return endAdControl;
            default:
                return null;
        }
    }

    @Override
    public int getDuration() {
        return playerManager.getDuration();
    }

    /**
     * 广告播放器的音量；播放器方法名沿用内核ControlCore，setBrightness为音量
     */
    @Override
    public void setAdVolume(float volume) {
        if (outPlayerController != null) {
            outPlayerController.setBrightness(volume);
        }
    }

    @Override
    public void setVideoVolume(float volume) {
        videoVolume = volume;
        playerManager.setVolume(volume);
    }

    @Override
    public void setVideoMute(boolean isMute) {
        playerManager.setVolume(isMute ? 0f : videoVolume);
    }

    /**
     * PlayerManager.setMuted设置的是循环播放
     */
    @Override
    public void setLooping(boolean isLoop) {
        playerManager.setMuted(isLoop);
    }

    @Override
    public void preLoadStart() {
        preload = true;
        Invoke invoke = new Invoke();
        invoke.setCommand(new PreLoadStartCommand(this));
        invoke.execute();
    }

    /**
     * PlayerManager.getBufferedPercent返回的是播放器状态
     */
    @Override
    public int getCurrentState() {
        return playerManager.getBufferedPercent();
    }

    @Override
    public int getCurrentFt() {
        return playInfo == null ? -1 : playInfo.getFt();
    }

    @Override
    public SNStatsStartPlayParams getStartPlayStats() {
        return statsHelper.getStartPlayParams();
    }

    @Override
    public SNStatsPlayParams getPlayStats() {
        return statsHelper.getPlayParams();
    }

    @Override
    public String getPlayerStr() {
        return playInfo == null ? null : playInfo.getPlayUrl();
    }

    @Override
    public void keepLastFrame(boolean keep) {
        keepLastFrame = keep;
    }

    @Override
    public void vodSeek(int seekTo) {
        statsHelper.onSeek();
        playerManager.seekTo(seekTo);
    }

    @Override
    public int getCurrentPosition() {
        return playerManager.getCurrentPosition();
    }

    /**
     * 切码流：从当前位置用新码流的播放串重新起播
     */
    @Override
    public void changeFt(final int ft, String extdata, int autoType) {
        if (playInfo == null || ft == playInfo.getFt()) {
            return;
        }
        final int lastFt = playInfo.getFt();
        historyPosition = playerManager.getCurrentPosition();
        flowManage.switchFt(autoType, lastFt, ft);
        playInfo.setFt(ft);
        PlayHelper.switchSeamlessBoxStream(this, lastFt, extdata, new Function<BoxPlayInfo, String>() {
            @Override
            public void apply(BoxPlayInfo info, String url) {
                flowManage.playMainVideo();
                playerManager.prepare(url, PlayHelper.getStartPosition(ControlCore.this));
                playerManager.start();
                historyPosition = -1;
            }
        });
    }

    /**
     * @param fitType 0 正片，其余为广告播放器
     */
    @Override
    public void setFitType(int type, int fitType) {
        if (fitType == 0) {
            playerManager.setScalingMode(type);
        } else if (outPlayerController != null) {
            outPlayerController.setDefinition(type);
        }
    }

    @Override
    public int getScaleMode() {
        return playerManager.getScalingMode();
    }

    @Override
    public void stopAd(int adType, int errType) {
        if (adType == AD_ANY) {
            stopAd(AD_PRE, errType);
            stopAd(AD_MID, errType);
            stopAd(AD_PAUSE, errType);
            stopAd(AD_END, errType);
            return;
        }
        IAdControl control = getAdControl(adType);
        if (control != null && !control.isAdEnd()) {
            control.stopAd(errType);
        }
    }

    @Override
    public void performClickAd(int adType) {
        IAdControl control = adType == AD_ANY ? firstPlayingAd() : getAdControl(adType);
        if (control != null) {
            control.clickAd();
        }
    }

    private IAdControl firstPlayingAd() {
        for (int type = AD_PRE; type <= AD_END; type++) {
            if (isAdPlaying(type)) {
                return getAdControl(type);
            }
        }
        return null;
    }

    /*######################## IControlProvider ########################*/

    @Override
    public AdSsaInfo getAdSsaInfo() {
        return preAdControl == null ? null : preAdControl.getAdSsaInfo();
    }

    /*######################## 供命令和工具类使用 ########################*/

    public Context getContext() {
        return context;
    }

    public PlayInfo getPlayInfo() {
        return playInfo;
    }

    public BoxPlayInfo getBoxPlayInfo() {
        return boxPlayInfo;
    }

    public void setBoxPlayInfo(BoxPlayInfo boxPlayInfo) {
        this.boxPlayInfo = boxPlayInfo;
    }

    public FlowManage getFlowManage() {
        return flowManage;
    }

    public PlayerManager getPlayerManager() {
        return playerManager;
    }

    public PlayerManager getPlayerControl() {
        return playerManager;
    }

    /**
     * 音量由正片播放管理
     */
    public PlayerManager getVolumeControl() {
        return playerManager;
    }

    public PlayerConfig getPlayerConfig() {
        return playerConfig;
    }

    public PlayerConfig getConfigInfo() {
        return playerConfig;
    }

    public IAppInfoProvider getAppInfoProvider() {
        return appInfoProvider;
    }

    public CarrierManager getCarrierManager() {
        return carrierManager;
    }

    public ICarrierCallBack getCarrierCallBack() {
        return carrierCallBack;
    }

    public ICarrierCallBack getCarrierListener() {
        return carrierCallBack;
    }

    public List<IPlayerCallBack> getPlayerCallBacks() {
        return playerCallBacks;
    }

    public List<IPlayerControlCallBack> getPlayerControlCallBacks() {
        return playerControlCallBacks;
    }

    public List<IAdCallBack> getAdCallBacks() {
        return preAdCallBacks;
    }

    public List<IAdCallBack> getMidAdCallBacks() {
        return midAdCallBacks;
    }

    public List<IAdCallBack> getEndAdCallBacks() {
        return endAdCallBacks;
    }

    public List<IAdCallBack> getPauseAdCallBacks() {
        return pauseAdCallBacks;
    }

    public SNStatsHelper getStatsHelper() {
        return statsHelper;
    }

    /** 播放器容器 */
    public ViewGroup getPlayerContainer() {
        return viewGroup;
    }

    public ViewGroup getVideoContainer() {
        return viewGroup;
    }

    public ViewGroup getPlayerLayout() {
        return viewGroup;
    }

    public View getContainerView() {
        return viewGroup;
    }

    /**
     * 容器信息保存在容器的tag上
     */
    public ViewHelper.ContainerInfo getContainerInfo() {
        Object tag = viewGroup.getTag();
        return tag instanceof ViewHelper.ContainerInfo ? (ViewHelper.ContainerInfo) tag : null;
    }

    public IPreAdControl getPreAdControl() {
        return preAdControl;
    }

    public void setPreAdControl(IPreAdControl preAdControl) {
        this.preAdControl = preAdControl;
    }

    public IMidAdControl getMidAdControl() {
        return midAdControl;
    }

    public IMidAdControl getMiddleAdControl() {
        return midAdControl;
    }

    public void setMidAdControl(IMidAdControl midAdControl) {
        this.midAdControl = midAdControl;
    }

    public IAdControl getEndAdControl() {
        return endAdControl;
    }

    public void setEndAdControl(IEndAdControl endAdControl) {
        this.endAdControl = endAdControl;
    }

    /**
     * 点播内广告，本播放器没有
     */
    public IAdControl getVodAdControl() {
        return null;
    }

    public IAdControl getPauseAdControl() {
        return pauseAdControl;
    }

    public void setPauseAdControl(PauseAdControlImpl pauseAdControl) {
        this.pauseAdControl = pauseAdControl;
    }

    public AdParam getAdParam() {
        return pauseAdParam;
    }

    public void setPauseAdParam(AdParam pauseAdParam) {
        this.pauseAdParam = pauseAdParam;
    }

    public AbsBasePlayerController getOutPlayerController() {
        return outPlayerController;
    }

    public void setOutPlayerController(AbsBasePlayerController outPlayerController) {
        this.outPlayerController = outPlayerController;
    }

    public boolean isLive() {
        return playInfo != null && playInfo.isLive();
    }

    public boolean isPreload() {
        return preload;
    }

    public boolean isStartIndeed() {
        return startIndeed;
    }

    /**
     * 广告播放时不上报正片缓冲
     */
    public boolean isSkipBuffering() {
        return isAdPlaying(AD_ANY);
    }

    /**
     * 不保留最后一帧时停止后不复用播放器视图
     */
    public boolean isReuseDisabled() {
        return !keepLastFrame;
    }

    /**
     * 切码流时续播的位置，毫秒；-1为没有
     */
    public long getHistoryPosition() {
        return historyPosition;
    }

    /**
     * 0 音视频 1 只要音频
     */
    public int getStreamType() {
        return playInfo != null && playInfo.isAudio() ? 1 : 0;
    }

    public void setLiveSeekTime(int liveSeekTime) {
        this.liveSeekTime = liveSeekTime;
    }

    /** 直播回看回调，本播放器没有 */
    public LiveSeekCallBack getLiveSeekCallBack() {
        return null;
    }

    /** 上报参数提供方，本播放器没有 */
    public UploadInfoProvider getUploadInfoProvider() {
        return null;
    }

    /** 播放器状态来源，没有时视为可播 */
    public PlayerStatus getPlayerStatus() {
        return null;
    }

    /** 片头视图，本播放器没有 */
    public HeaderViewHolder getHeaderViewHolder() {
        return null;
    }

    /**
     * 当前流：序列号为播放器id，播放串为播放id
     */
    public PlayerInfo getPlayerInfo() {
        return new PlayerInfo(playInfo == null ? "-1" : String.valueOf(playInfo.getSerialNum()),
                playInfo == null ? null : playInfo.getPlayUrl());
    }

    /**
     * 正片是否在播放，缓冲key为当前秒数
     */
    public Player getPlayer() {
        return new Player() {
            @Override
            public boolean isActive() {
                return playerManager.isPlaying();
            }

            @Override
            public int getBufferKey() {
                return playerManager.getCurrentPosition() / 1000;
            }
        };
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    /*######################## 生命周期 ########################*/

    /**
     * 开始请求播放：监听网络切换，移动网络下重新检查运营商
     */
    public void onPlayStart() {
        if (carrierNetChangeReceiver == null) {
            carrierNetChangeReceiver = new CarrierNetChangeReceiver(this);
        }
        carrierNetChangeReceiver.register();
    }

    public void onMainVideoPrepare() {
        startIndeed = false;
    }

    public void onMainVideoStop() {
        stopProgressTimer();
    }

    public void resetPlayState() {
        startIndeed = false;
        preload = false;
    }

    public void startPrepareTimer() {
        handler.removeCallbacks(prepareTimeoutTask);
        handler.postDelayed(prepareTimeoutTask, SettingConfig.PlayerInfo.getVideoLoadTimeout(context));
    }

    public void stopPrepareTimer() {
        handler.removeCallbacks(prepareTimeoutTask);
    }

    public void startProgressTimer() {
        handler.removeCallbacks(progressTask);
        handler.postDelayed(progressTask, PROGRESS_INTERVAL_MS);
    }

    public void stopProgressTimer() {
        handler.removeCallbacks(progressTask);
    }

    public void release() {
        stopPrepareTimer();
        stopProgressTimer();
        if (carrierNetChangeReceiver != null) {
            carrierNetChangeReceiver.unregister();
        }
    }

    public void clear() {
        handler.removeCallbacksAndMessages(null);
        preAdControl = null;
        midAdControl = null;
        endAdControl = null;
        pauseAdControl = null;
        outPlayerController = null;
        boxPlayInfo = null;
        playInfo = null;
    }

    /*######################## 内部类型 ########################*/

    public interface LiveSeekCallBack {
        void onSeekToLive();

        void onLiveSeek(int seekTime);
    }

    public interface UploadInfoProvider {
        Map<String, String> getUploadParams(Context context);
    }

    public interface PlayerStatus {
        boolean isPlayable();
    }

    public static class HeaderViewHolder {
        public View headerView;
    }

    public interface Player {
        boolean isActive();

        int getBufferKey();
    }

    public static class PlayerInfo {
        private final String playerId;
        private final String playId;

        PlayerInfo(String playerId, String playId) {
            this.playerId = playerId;
            this.playId = playId;
        }

        public String getPlayerId() {
            return playerId;
        }

        public String getPlayId() {
            return playId;
        }
    }
}
