/*
 * Plays VOD, live, URL or local-segment video inside this FrameLayout through a PlayerSDKBridge,
 * and reports player and ad events to one status listener. play and playUrl first parse a
 * parameter string into PlayParamManager. They then build the bridge once in createPlayerBridge,
 * refresh app info, turn the parsed params into a request, start it and finally push the stored
 * volume. The bridge, the parsed params and the callbacks are state shared by every method; most
 * control and query methods do nothing, or return -1 or 0, while the bridge is null, which is
 * before the first play and after release or unInitVideoView. setOnPlayerStatusListener hands the
 * one listener to the handler and to the three callbacks built in the constructor.
 */
package com.zalnera.videoplayer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalnera.sdk.MediaSDK;
import com.zalnera.sdk.PPTVSdkMgr;
import com.zalnera.sdk.PlayType;
import com.zalnera.sdk.carrieroperator.SourceType;
import com.zalnera.transform.GlobalParam;
import com.zalnera.transform.OnePlayerHandler;
import com.zalnera.transform.OneplayerInfoProvider;
import com.zalnera.transform.OneplayerUtils;
import com.zalnera.transform.PauseAdCallback;
import com.zalnera.transform.PlayingCallback;
import com.zalnera.transform.PreAdCallback;
import com.zalnera.unionsdk.p2psdk.PeerLogCallback;
import com.zalnera.videoplayer.bean.BoxPlay2;
import com.zalnera.videoplayer.bean.PPTVMediaInfo;
import com.zalnera.videoplayer.bean.PPTVPlayCost;
import com.zalnera.videoplayer.bean.PlayParams;
import com.zalnera.videoplayer.utils.PlayParamManager;
import com.mivaro.oneplayer.commonutils.Constant;
import com.mivaro.oneplayer.commonutils.PPIUtils;
import com.mivaro.oneplayer.commonutils.localconfig.AppInfo;
import com.mivaro.oneplayer.commonutils.localconfig.GlobalConfig;
import com.mivaro.oneplayer.commonutils.snstatistics.SNStatsPlayParams;
import com.mivaro.oneplayer.commonutils.snstatistics.SNStatsStartPlayParams;
import com.mivaro.oneplayer.control.bridge.PlayerParam;
import com.mivaro.oneplayer.control.bridge.PlayerSDKBridge;
import com.mivaro.oneplayer.control.bridge.model.BaseRequest;
import com.mivaro.oneplayer.control.bridge.model.LiveRequest;
import com.mivaro.oneplayer.control.bridge.model.LocalSegmentRequest;
import com.mivaro.oneplayer.control.bridge.model.UrlPlayRequest;
import com.mivaro.oneplayer.control.bridge.model.VodRequest;
import com.mivaro.oneplayer.ppstreaming.StreamSdkManager;
import com.mivaro.oneplayer.utils.ParseUtil;
import com.mivaro.oneplayer.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class PPTVView extends FrameLayout {

    private static final String TAG = "snbridge#PPTVView::";
    /**
     * Static, so every instance shares it; getScaleTypeList returns this same list object, so any
     * change a caller makes to it is seen by all views.
     */
    private static ArrayList<Integer> sScaleTypes = new ArrayList<>();

    static {
        sScaleTypes.add(Constant.ScreenFitType.DEFAULT);
        sScaleTypes.add(Constant.ScreenFitType.FILL);
        sScaleTypes.add(Constant.ScreenFitType.ZOOM);
    }

    /**
     * Holds the request built by the last play or playUrl so replay can resubmit it; it is null
     * when the play type was not recognised.
     */
    private BaseRequest playRequest;//点播直播请求
    private OnePlayerHandler handler;//处理进度更新消息
    /**
     * Created only in createPlayerBridge, so updateAppInfo's ad platform, initVideoView and
     * cantPlay have no effect on it before the first play.
     */
    private OneplayerInfoProvider oneplayerInfoProvider; //提供oneplayer所需的信息，如广告平台、暂停广告父布局、是否可播放
    private final PlayParamManager playParamManager;//播放参数管理
    /**
     * Built lazily on the first play or playUrl and reused for later plays until release or
     * unInitVideoView sets it back to null.
     */
    private PlayerSDKBridge playeBridge;//播放器
    private BasePlayerStatusListener playerStatusListener;//播放状态监听
    private PlayingCallback playingCallback;
    private PreAdCallback preAdCallback;
    private PauseAdCallback pauseAdCallback;

    public PPTVView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LogUtils.error(TAG + "初始化");
        playParamManager = new PlayParamManager();
        handler = new OnePlayerHandler(this);

        // The callback reads playerStatusListener only when a log arrives, so a listener set after
        // construction still receives peer logs; eventid is ignored.
        MediaSDK.setCallback(0, new PeerLogCallback() {
            @Override
            public void invoke(int eventid, String logstr) {

                if (playerStatusListener != null) {
                    playerStatusListener.onSubmitPeerLog(logstr);
                }
            }
        });
        // Built once with the handler or this view; they receive the status listener later,
        // through setOnPlayerStatusListener.
        playingCallback = new PlayingCallback(handler);
        preAdCallback = new PreAdCallback(this);
        pauseAdCallback = new PauseAdCallback(this);

        //尚未初始化时自动初始化
        if (!PPTVSdkMgr.getInstance().isInited()) {
            // Initialises the SDK here so that the getGlobalAppInfo calls in createPlayerBridge
            // and updateAppInfo have an initialised manager to read from.
            PPTVSdkMgr.getInstance().autoInited(getContext());
        }

    }

    /**
     * Returns the manager's params object, so setters such as setVolume write into the same object
     * that buildPlayParam and playConfig read.
     */
    private PlayParams getPlayParams() {

        if (playParamManager != null) {
            return playParamManager.getPlayParams();
        }
        return new PlayParams();
    }

    /**
     * 开始播放首播
     */
    public boolean play(Context context, String data) {
        LogUtils.error(TAG + "play::param= " + data);
        if (playerStatusListener != null) {
            playerStatusListener.onLoading(true);
        }

        // A parse failure is only printed; playback still goes ahead with whatever the manager
        // holds after the failed parse.
        try {
            //解析各种参数
            playParamManager.parsePlayParams(context, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Order matters: the bridge must exist before updateAppInfo uses the provider it creates
        // and before play is called on it, and the volume is pushed after play. The method returns
        // true whatever happens.
        createPlayerBridge(context);
        updateAppInfo();
        playRequest = buildPlayParam();
        // A play type outside the four handled cases gives a null request here.
        playeBridge.play(playRequest);
        //应用播放配置
        playConfig();
        return true;
    }

    private void updateAppInfo() {
        //参数中传入appid时，更新appid appplt 等信息
        if (!TextUtils.isEmpty(getPlayParams().appid)) {
            AppInfo appInfo = PPTVSdkMgr.getInstance().getGlobalAppInfo();
            AppInfo appInfo2 = new AppInfo();
            appInfo2.setAppId(getPlayParams().appid);
            appInfo2.setAppPlt(getPlayParams().appplt);
            appInfo2.setMipChannel(appInfo.getMipChannel());
            appInfo2.setAppKey(appInfo.getAppKey());
            appInfo2.setPlatform(appInfo.getPlatform());
            // An empty channel parameter falls back to GlobalParam.sChannel.
            GlobalConfig.setChannel(TextUtils.isEmpty(getPlayParams().channel) ? GlobalParam.sChannel : getPlayParams().channel);

            PPTVSdkMgr.getInstance().updateAppInfo(appInfo2);
            // The stream SDK is re-initialised only inside this appid branch, after the app info
            // update.
            StreamSdkManager.getInstance().init(PPTVView.this.getContext());
        }

        // The ad platform is set only when the parsed platform is non-empty and the provider
        // already exists.
        if (oneplayerInfoProvider != null && !TextUtils.isEmpty(getPlayParams().platform)) {
            oneplayerInfoProvider.setAdPlatform(getPlayParams().platform);
        }
    }

    /**
     * Pushes the stored main volume, so a setVolume call made before the first play takes effect
     * once the bridge exists.
     */
    private void playConfig() {

        //设置playView的音量
        playeBridge.setVideoVolume(getPlayParams().videoVolume);
    }

    /**
     * 构建PlayerSDKBridge，创建播放器
     */
    private void createPlayerBridge(Context context) {

        // Only the first call builds a bridge. Later calls reuse it, so mute, looping, timeouts
        // and the other builder values from later params are not applied until release or
        // unInitVideoView clears the bridge.
        if (playeBridge == null) {

            // 未传appid时使用sdk全局的appid
            String appId = getPlayParams().appid;
            AppInfo appInfo = PPTVSdkMgr.getInstance().getGlobalAppInfo();
            if (TextUtils.isEmpty(appId)) {
                appId = appInfo.getAppId();
            }

            //播放器类型为"1"时回退码率为2，否则为1
            int backupFT = TextUtils.equals(getPlayParams().s_playerType, "1") ? 2 : 1;
            // An empty value from PPIUtils.getPpi falls back to the fixed token.
            String uuid = TextUtils.isEmpty(PPIUtils.getPpi(context)) ? "AQEBAAAD5wAACZIAAAPnAAAAAPSDQ4AwLgIVAJBLjtwFh2tKb_Y_SQ30Z63OT6vVAhUAjTPiql6F6bJd3TbJiYESDJUbqlI" : PPIUtils.getPpi(context);
            // Only an exact appId match selects the first PPI string; any other id gets the
            // second.
            String appPPI = TextUtils.equals(appId, "pptv.aphone.yigou.sports") ? "xcx.sportsdk" : "yg.pptvsdk";

            //playerSDKBridge playerParam
            PlayerParam.Builder playerParamBuilder = new PlayerParam.Builder();

            // The provider shares playParamManager, so it sees params parsed by later plays even
            // though the bridge is reused.
            oneplayerInfoProvider = new OneplayerInfoProvider(playParamManager, uuid);
            playerParamBuilder.setAppId(appId)
                    .setAppInfoProvider(oneplayerInfoProvider)
                    .setPlayingCallback(playingCallback)
                    .setPreAdCallback(preAdCallback)
                    .setPauseAdCallback(pauseAdCallback)
                    .setSource(getPlayParams().s_source_channel)
                    .setPlayerType(1)
                    .setAppPpi(appPPI)
                    .setShowLogo(false)
                    .setFitType(Constant.ScreenFitType.FILL)
                    .setViewType(1)
                    .setBackupFt(backupFT)
                    .setDecodeMode(1)
                    .setPlayReqTimeout((int) getPlayParams().playTimeOut)
                    .setPlayReqRetryTimes(getPlayParams().retryTimes)
                    .setPlayerStartTimeout(getPlayParams().playerStartTimeOut)
                    .setPreAdEnable(true)
                    .setDisableCarrierCheck(false)
                    .setPlayUrl(getPlayParams().isPlayUrl);

            // Set only when the parameter is non-empty: "1" enables it and any other value
            // disables it; an empty value leaves the builder's default.
            if (!TextUtils.isEmpty(getPlayParams().asyncDNSResolver)) {
                playerParamBuilder.setAsyncDnsResolver(TextUtils.equals(getPlayParams().asyncDNSResolver, "1"));
            }
            playeBridge = new PlayerSDKBridge(this, playerParamBuilder.build());
            playeBridge.setVideoMute(getPlayParams().s_isplayermute);
            playeBridge.setLooping(getPlayParams().isLooping);
        }
        //重新允许播放
        oneplayerInfoProvider.setCanPlay(true);
    }

    /**
     * 预加载视频
     */
    public void preLoadVideo() {
        // Does nothing before the first play or after release.
        if (playeBridge != null) {
            playeBridge.preLoadStart();
        }
    }

    /**
     * 构建播放请求
     */

    private BaseRequest buildPlayParam() {

        BaseRequest request = null;
        // The local-segment flag takes precedence over s_playType, whatever type was parsed.
        if (getPlayParams().isLocalSegmentPlay) {
            request = new LocalSegmentRequest();
            ((LocalSegmentRequest) request).playlist = getPlayParams().player_url;
        } else if (getPlayParams().s_playType == PlayType.VOD) {
            //点播
            request = new VodRequest();
            ((VodRequest) request).vid = getPlayParams().s_cid;
            ((VodRequest) request).sid = getPlayParams().s_sid;
        } else if (getPlayParams().s_playType == PlayType.LIVE) {
            //直播
            request = new LiveRequest();
            ((LiveRequest) request).videoId = getPlayParams().s_cid;
            ((LiveRequest) request).sectionId = getPlayParams().s_sid;
        } else if (getPlayParams().s_playType == PlayType.URL) {
            //url
            request = new UrlPlayRequest();
            ((UrlPlayRequest) request).url = getPlayParams().player_url;
        } else {
            LogUtils.error("OnePlayerPPTVView buildPlayParam() 未知播放类型");
            request = null;
        }
        if (request != null) {

            request.isAudio = TextUtils.equals(getPlayParams().s_isaudio, "1") ? true : false;//是否是只播放音频的请求
            // s_seekTime is in seconds; "30" becomes 30000 ms.
            request.seekTo = ParseUtil.parseInt(getPlayParams().s_seekTime) * 1000;//播放起始位置，单位：毫秒
            request.viewFrom = getPlayParams().s_source;
            request.ft = getPlayParams().s_ft;//码率
            request.sourceType = SourceType.play;//统计字段
            request.terminalCategory = getPlayParams().terminalCategory;
            // A terminalCategory of 0 counts as unset and is replaced by
            // GlobalParam.sTerminalCategory.
            request.terminalCategory = request.terminalCategory == 0 ? GlobalParam.sTerminalCategory : request.terminalCategory;

            // The first matching flag wins: low delay gives 2, live back 11, looping 12, otherwise
            // 3. For example, isLiveBack and isLooping both true give 11.
            if (getPlayParams().isLowDelay) {

                request.streamMode = 2;
            } else if (getPlayParams().isLiveBack) {
                request.streamMode = 11;
            } else if (getPlayParams().isLooping) {
                request.streamMode = 12;
            } else {
                request.streamMode = 3;
            }
        }

        return request;

    }


    public int getCurrentPosition() {

        LogUtils.debug(TAG + "getCurrentPosition");

        if (playeBridge != null) {
            return playeBridge.getCurrentPosition();
        }
        // The -1 without a bridge becomes 0 in callers that divide by 1000, because integer
        // division truncates.
        return -1;
    }


    /**
     * 获取当前播放信息
     */
    public PPTVMediaInfo getPPTVMediaInfo() {
        LogUtils.error(TAG + "getPPTVMediaInfo");
        PPTVMediaInfo ppVideoMediaInfo = new PPTVMediaInfo();
        ppVideoMediaInfo.ps = getPlayState();
        ppVideoMediaInfo.pos = getCurrentPosition();

        long svrTIme = getPlayParams().svrTime;
        long delay = getPlayParams().delay;

        // A server time of 0 zeroes both fields instead of computing them.
        if (svrTIme == 0) {
            ppVideoMediaInfo.bid = 0;
            ppVideoMediaInfo.currentServerTime = 0;
        } else {
            // Both values floor the base to a multiple of 5. For example, svrTime 1000, delay 7
            // and seek 30 give 963, floored to 960; a position of 12345 ms gives 12 s, so bid is
            // 960 + 10 = 970 and currentServerTime is 960 + 12 = 972.
            ppVideoMediaInfo.bid = ((svrTIme - delay - (long) getSeekTime()) / 5) * 5 + getCurrentPosition() / 1000 / 5 * 5;
            ppVideoMediaInfo.currentServerTime = ((svrTIme - delay - (long) getSeekTime()) / 5) * 5 + getCurrentPosition() / 1000;
        }
        //buftm:播放的累计缓冲时间,bufsz:缓冲（拖拽）的次数

        if (playeBridge != null && playeBridge.getPlayStats() != null) {
            // Buffer time and drag count come from the bridge's stats strings through ParseUtil;
            // both are left unset when there is no bridge or no stats.
            ppVideoMediaInfo.buftm = ParseUtil.parseLong(playeBridge.getPlayStats().getPlayBufferTime());
            ppVideoMediaInfo.bufsz = ParseUtil.parseLong(playeBridge.getPlayStats().getDragCount());
        }
        ppVideoMediaInfo.rid = getPlayParams().s_rid;
        ppVideoMediaInfo.vvid = getPlayParams().s_vvid;
        return ppVideoMediaInfo;
    }

    private int getSeekTime() {
        // Integer.parseInt throws NumberFormatException for a non-numeric seek string, whereas
        // buildPlayParam parses the same field with ParseUtil.parseInt.
        return TextUtils.isEmpty(getPlayParams().s_seekTime) ? 0 : Integer.parseInt(getPlayParams().s_seekTime);
    }


    /**
     * @return 播放器状态比如idle preparing，stop，playing
     */
    public int getPlayState() {

        LogUtils.error(TAG + "getPlayState");
        if (playeBridge != null) {
            // The bridge's state is mapped to this API's state codes by
            // OneplayerUtils.getTransformState.
            return OneplayerUtils.getTransformState(playeBridge.getCurrentState());
        }
        return -1;
    }

    public void changeScaleType(Integer type) {
        LogUtils.error(TAG + "changeScaleType::type= " + type);
        if (playeBridge != null) {
            playeBridge.setFitType(type);
        }
    }


    /**
     * @return 精度：秒
     */
    public long getDuration() {

        long totalTime = -1L;
        if (playeBridge != null) {

            // Milliseconds are converted to whole seconds by truncation, so 90999 ms becomes 90.
            int time = playeBridge.getDuration() / 1000;
            totalTime = time;
            LogUtils.debug(TAG + "getDuration:" + time + "s");
        }
        return totalTime;
    }

    /**
     * 从暂停位置续播 相当于继续播放
     */
    public void resume() {
        LogUtils.error(TAG + "resume");
        if (playeBridge != null) {
            playeBridge.resume();
        }

        // onStarted is sent even when there is no bridge, but not while an ad is playing.
        if (playerStatusListener != null && !isAdPlaying()) {
            playerStatusListener.onStarted();
        }

        if (handler != null) {
            // Restarts the progress-update loop that was kept by the handler.
            handler.progressUpdate();
        }
    }


    /**
     * replay
     */
    public void replay() {
        LogUtils.error(TAG + "replay");

        // Resubmits the last request to the same bridge; it does nothing if play never ran or the
        // bridge was released.
        if (playRequest != null && playeBridge != null) {
            playeBridge.play(playRequest);
        }

    }


    /**
     * will open pause ad player
     *
     * @param showad 是否需要暂停广告
     */
    public void pause(boolean showad) {
        LogUtils.error(TAG + "pause::isShowPauseAD= " + showad);
        // Pauses only when the main video or the ad in slot 0 is playing; otherwise the listener
        // gets no onPaused.
        if (playeBridge != null && (playeBridge.isPlaying() || playeBridge.isAdPlaying(0))) {

            playeBridge.pause(showad);
            if (playerStatusListener != null) {
                playerStatusListener.onPaused();
            }
        }
    }

    /**
     * @param needsavePlay 是否需要保存播放位置
     */
    public void stop(boolean needsavePlay) {
        LogUtils.error(TAG + "stop::savePosition= " + needsavePlay);

        // The bridge is stopped if present, but onStoped below is sent to the listener either way.
        if (playeBridge != null) {
            playeBridge.stop();
        }

        //通知停止
        if (playerStatusListener != null) {
            playerStatusListener.onStoped();
        }
    }

    /**
     * @param position s
     */
    public void seek(int position) {
        LogUtils.error(TAG + "seek::position= " + position);
        if (playeBridge != null) {
            // Seconds are converted to milliseconds, so 15 becomes 15000; the listener is notified
            // even when there is no bridge.
            playeBridge.vodSeek(position * 1000);
        }

        //拖拽回调
        if (playerStatusListener != null) {
            playerStatusListener.onSeekStartFromUser();
        }
    }


    /**
     * @param pauseAdView the adview of pause
     */
    public void initVideoView(Context activity, ImageView pauseAdView) {
        LogUtils.error(TAG + "initVideoView");

        // 暂停广告使用该view的父布局显示
        if (oneplayerInfoProvider != null && pauseAdView != null && pauseAdView.getParent() != null) {

            // The pause ad is shown in the parent of pauseAdView; this only works after the first
            // play, when the provider exists.
            oneplayerInfoProvider.setPauseAdParent((ViewGroup) pauseAdView.getParent());
        }
    }

    /**
     * 跳过广告
     */
    public void skipAd() {

        LogUtils.error(TAG + "skipAd");
        if (playeBridge != null) {
            // Stops the ad in slot 0, which is the slot that pause and playAdDetail also check;
            // stopPauseAD uses slot 3.
            playeBridge.stopAd(0);
        }
    }

    /**
     * get download speed
     */
    public int getDownLoadSpeed() {

        LogUtils.error(TAG + "getDownLoadSpeed");
        int speed = -1;
        // Returns -1 when there is no bridge or no player string; speed is preset to 0, so a value
        // getPlayInfoEx leaves unfilled reads as 0.
        if (playeBridge != null && !TextUtils.isEmpty(playeBridge.getPlayerStr())) {
            MediaSDK.Play_StatisticEx statisticEx = new MediaSDK.Play_StatisticEx();
            statisticEx.speed = 0;
            MediaSDK.getPlayInfoEx(playeBridge.getPlayerStr(), statisticEx);
            speed = statisticEx.speed;
        }

        return speed;
    }

    /**
     * 视频主音量
     */
    public void setVolume(float v) {
        LogUtils.error(TAG + "setVolume= " + v);
        // The volume is stored even without a bridge, and playConfig applies it on the next play.
        getPlayParams().videoVolume = v;

        if (playeBridge != null) {
            playeBridge.setVideoVolume(v);
        }
    }

    /**
     * 视频主音volume
     */
    public float getVolume() {
        LogUtils.error(TAG + "getVolume");
        return getPlayParams().videoVolume;
    }

    /**
     * 广告音量
     */
    public void setADVolume(float v) {
        LogUtils.error(TAG + "setADVolume= " + v);

        // Unlike setVolume, the ad volume is stored only when the bridge exists, so a call made
        // before play is lost.
        if (playeBridge != null) {
            getPlayParams().adVolume = v;
            playeBridge.setAdVolume(v);
        }
    }

    /**
     * Get the ad volume setting by setAdVolume()
     */
    public float getADVolume() {
        LogUtils.error(TAG + "getADVolume");
        return getPlayParams().adVolume;
    }


    /**
     * Destroys the bridge and clears it; the next play then builds a new one from the params
     * current at that time.
     */
    public void unInitVideoView() {
        LogUtils.error(TAG + "unInitVideoView");
        if (playeBridge != null) {
            playeBridge.destroy();
            playeBridge = null;
        }
    }

    //all pauseAd Stop
    public void stopPauseAD() {

        LogUtils.error(TAG + "stopPauseAD");
        if (playeBridge != null) {
            playeBridge.stopAd(3);
        }
    }

    //获取码率列表
    public List<BoxPlay2.Channel.Item> getFtList() {
        LogUtils.error(TAG + "getFtList");
        return getPlayParams().ftList;
    }

    public Integer getCurrentFt() {
        // Reports 0 when there is no bridge.
        int currentFt = 0;
        if (playeBridge != null) {
            currentFt = playeBridge.getCurrentFt();
        }
        LogUtils.error(TAG + "getCurrentFt:" + currentFt);
        return currentFt;
    }

    /**
     * setting player callback
     *
     * @param listener BasePlayerStatusListener
     */
    public void setOnPlayerStatusListener(BasePlayerStatusListener listener) {

        LogUtils.error(TAG + "setOnPlayerStatusListener");

        // The callbacks are assigned in the constructor, so each of them receives the new
        // listener.
        playerStatusListener = listener;
        if (playingCallback != null) {
            playingCallback.setStatusListener(listener, playParamManager, this);
        }
        if (preAdCallback != null) {
            preAdCallback.setStatusListener(listener);
        }
        if (pauseAdCallback != null) {
            pauseAdCallback.setStatusListener(listener);
        }
        if (handler != null) {
            handler.setStatusListener(listener);
        }
    }

    public void playAdDetail() {
        LogUtils.error(TAG + "playAdDetail");

        if (playeBridge != null) {
            // Triggers the click action of the ad in slot 0.
            playeBridge.performClickAd(0);
        }
        
    }


    public boolean playUrl(Context context, String url, String param) {
        LogUtils.error(TAG + "playUrl::url= " + url + "::param= " + param);
        // Stops current main or slot-0 ad playback before the new params are parsed.
        if (playeBridge != null && (playeBridge.isPlaying() || playeBridge.isAdPlaying(0))) {
            playeBridge.stop();
        }

        try {
            //解析各种参数
            playParamManager.parsePlayParams(context, param);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These assignments override whatever the parsed string set, forcing a URL request;
        // isPlayUrl reaches the builder only if the bridge is created during this call.
        getPlayParams().isPlayUrl = true;
        getPlayParams().s_playType = PlayType.URL;
        getPlayParams().player_url = url;

        createPlayerBridge(context);
        updateAppInfo();

        if (playeBridge != null) {

            playRequest = buildPlayParam();
            playeBridge.play(playRequest);
        }
        playConfig();
        // Returns false in every case, unlike play, which returns true.
        return false;

    }

    public void setAdScaleType(int type) {
        LogUtils.error(TAG + "setAdScaleType::adScaleType= " + type);
        if (playeBridge != null) {

            // Applies the same fit type to slots 2, 3 and 4 of the bridge.
            playeBridge.setFitType(type, 2);
            playeBridge.setFitType(type, 3);
            playeBridge.setFitType(type, 4);
        }
    }

    public BoxPlay2.Logo getLogoInfo() {
        LogUtils.error(TAG + "getLogoInfo");
        return getPlayParams().logo;

    }

    /**
     * @param ft 码率
     */
    public void changeFt(Integer ft) {
        LogUtils.error(TAG + "changeFt ft:" + ft);
        if (playeBridge != null) {

            // The listener's changFtStart is sent only when a bridge exists to switch the bitrate.
            playeBridge.changeFt(ft, "", 2);
            if (playerStatusListener != null) {
                playerStatusListener.changFtStart(ft);
            }
        }
    }

    /**
     * @param ft 码率
     */
    public void changeFtSeamless(Integer ft) {
        LogUtils.error(TAG + "changeFtSeamless ft:" + ft);
        // Both seamless overloads delegate to changeFt; the reason is only logged.
        changeFt(ft);
    }

    public void changeFtSeamless(Integer ft, String reason) {
        LogUtils.error(TAG + "changeFtSeamless ft:" + ft + ",protocol:" + reason);
        changeFt(ft);
    }

    public Integer getCurrentScaleType() {
        // Reports -1 when there is no bridge.
        int type = playeBridge != null ? playeBridge.getScaleMode() : -1;
        LogUtils.error(TAG + "getCurrentScaleType：" + type);
        return type;
    }

    public List<Integer> getScaleTypeList() {
        LogUtils.error(TAG + "getScaleTypeList：" + (sScaleTypes == null ? "" : sScaleTypes));
        return sScaleTypes;
    }

    public void release() {
        LogUtils.error(TAG + "release");
        if (playeBridge != null) {
            playeBridge.destroy();
            playeBridge = null;
        }
    }

    public TextureView getTextureView() {
        return getTextureView(PPTVView.this);
    }

    private TextureView getTextureView(ViewGroup parent) {
        // Searches depth-first in child order, so a TextureView nested in an earlier group is
        // found before a later sibling; returns null when there is none.
        for (int i = 0; i < parent.getChildCount(); ++i) {
            View child = parent.getChildAt(i);
            if (child instanceof ViewGroup) {
                TextureView found = getTextureView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            } else if (child instanceof TextureView) {
                return (TextureView) child;
            }
        }
        return null;
    }


    public void setKeepLastFrame(boolean isKeepLastFrame) {
        LogUtils.error(TAG + "setKeepLastFrame::isKeepLastFrame= " + isKeepLastFrame);
        if (playeBridge != null) {
            playeBridge.keepLastFrame(isKeepLastFrame);
        }
    }

    /**
     * @return 起播各阶段耗时数据
     */

    public PPTVPlayCost getPPTVPlayCost() {
        LogUtils.error(TAG + "getPPTVPlayCost");
        PPTVPlayCost pptvPlayCost = new PPTVPlayCost();
        SNStatsStartPlayParams startPlayParams = playeBridge != null ? playeBridge.getStartPlayStats() : null;
        if (startPlayParams != null) {
            SNStatsStartPlayParams.PPTVPlayCost realPPTVPlayCost = startPlayParams.getPPTVPlayCost();
            if (realPPTVPlayCost != null) {
                pptvPlayCost.streamSdkCost = realPPTVPlayCost.getSdk_streamSdkConsuming();
                pptvPlayCost.requestAdCost = realPPTVPlayCost.getSdk_requestAdConsuming();
                pptvPlayCost.p2pFristKeyCost = realPPTVPlayCost.getSdk_p2pFirstFrameConsuming();
                pptvPlayCost.videoPlayCost = realPPTVPlayCost.getSdk_videoPlayConsuming();
                pptvPlayCost.downloadFristAdCost = realPPTVPlayCost.getSdk_downloadAdConsuming();

            }
        }

        // With no ad needed, the type is 0 and the ad request cost is zeroed. Otherwise a zero
        // download cost gives type 2 and any other value gives 1.
        if (!getPlayParams().s_isneedplayad) {
            pptvPlayCost.playADType = 0;
            pptvPlayCost.requestAdCost = 0;
        } else {
            if (pptvPlayCost.downloadFristAdCost == 0) {
                pptvPlayCost.playADType = 2;

            } else {
                pptvPlayCost.playADType = 1;
            }
        }
        return pptvPlayCost;
    }

    /**
     * 将视频的当前播放位置暴露出去
     *
     * @return 单位：秒
     */
    public long getRelTime() {
        long relTime = getCurrentPosition();
        // For example, 12345 ms becomes 12 s, and the -1 returned without a bridge becomes 0.
        relTime = relTime / 1000;
        LogUtils.info(TAG + "getRelTime::getRelTime:" + relTime);
        return relTime;
    }

    public long getBoxplayTimeOffset() {
        long boxplayTimeOffset = 0;
        if (playeBridge != null) {
            SNStatsPlayParams sNstatBoxPlay = playeBridge.getPlayStats();
            if (sNstatBoxPlay != null) {
                // Stays 0 when there is no bridge or no play stats.
                boxplayTimeOffset = sNstatBoxPlay.boxPlayTimeOffset;
            }
        }
        LogUtils.error(TAG + "getBoxplayTimeOffset:" + boxplayTimeOffset);
        return boxplayTimeOffset;
    }


    //广告是否在播放
    public boolean isAdPlaying() {
        boolean isAdPlaying = false;
        if (playeBridge != null) {
            // Checks ad slot 1, whereas pause and playUrl check slot 0.
            if (playeBridge.isAdPlaying(1)) {
                isAdPlaying = true;
            }
        }
        LogUtils.error(TAG + "isAdPlaying:" + isAdPlaying);
        return isAdPlaying;
    }


    public void cantPlay(boolean cantPlay) {
        if (oneplayerInfoProvider != null) {
            // The argument is passed through as is, so true allows playback; createPlayerBridge
            // sets it back to true on every play.
            oneplayerInfoProvider.setCanPlay(cantPlay);
        }
    }


}
