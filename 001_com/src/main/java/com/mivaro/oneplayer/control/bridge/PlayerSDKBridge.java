/*
 * Adapts the SDK's public request and listener types to an internal IControl that does the actual
 * playback and ad work. The constructor first checks that PlayerSDK is initialised. If it is, the
 * constructor wraps the caller's listeners from PlayerParam in the callback fan-out classes and
 * asks ControlFactory for the control. If it is not, nothing is built and control stays null.
 * Every public method then forwards to control when it exists, and otherwise does nothing or
 * returns a fixed default. play turns a request into a PlayInfo and takes a wake lock.
 */
package com.mivaro.oneplayer.control.bridge;

import android.view.ViewGroup;

import com.mivaro.oneplayer.ad.common.vast.model.AdErrorEnum;
import com.mivaro.oneplayer.commonutils.Constant;
import com.mivaro.oneplayer.commonutils.battery.PowerUtil;
import com.mivaro.oneplayer.commonutils.control.model.PlayInfo;
import com.mivaro.oneplayer.commonutils.setting.SettingConfig;
import com.mivaro.oneplayer.commonutils.snstatistics.SNStatsPlayParams;
import com.mivaro.oneplayer.commonutils.snstatistics.SNStatsStartPlayParams;
import com.mivaro.oneplayer.control.bridge.callbackmanager.AdCallBackImpl;
import com.mivaro.oneplayer.control.bridge.callbackmanager.CarrierCallBackImpl;
import com.mivaro.oneplayer.control.bridge.callbackmanager.PlayerCallBackImpl;
import com.mivaro.oneplayer.control.bridge.model.BaseRequest;
import com.mivaro.oneplayer.control.bridge.model.LiveRequest;
import com.mivaro.oneplayer.control.bridge.model.LocalSegmentRequest;
import com.mivaro.oneplayer.control.bridge.model.UrlPlayRequest;
import com.mivaro.oneplayer.control.bridge.model.VodRequest;
import com.mivaro.oneplayer.control.control.ControlFactory;
import com.mivaro.oneplayer.control.control.ControlParam;
import com.mivaro.oneplayer.control.control.IControl;
import com.mivaro.oneplayer.utils.log.LogUtils;

public class PlayerSDKBridge implements IAdBridge, IInfoProvider, IPlayerBridge {

    /**
     * Assigned only in init and never reassigned here. It is null when the SDK was not initialised
     * at construction, which turns every forwarding method into a no-op or a default return.
     */
    private IControl control;
    /**
     * One fan-out wrapper per ad slot (pre, mid, end, pause). Each is built around the matching
     * listener from PlayerParam and handed to the control through ControlParam.
     */
    private AdCallBackImpl preAdCallBack;
    private AdCallBackImpl midAdCallBack;
    private AdCallBackImpl endAdCallBack;
    private AdCallBackImpl pauseAdCallBack;
    private PlayerCallBackImpl playerCallBack;
    private CarrierCallBackImpl carrierCallBack;
    private ViewGroup viewGroup;
    /**
     * The last non-null request passed to play. createPlayInfo reads part of its data through this
     * field, so the field must be set before that call.
     */
    private BaseRequest baseRequest;
    private IAppInfoProvider appInfoProvider;
    private PlayerParam playerParam;

    /**
     * Checks both that the singleton exists and that it reports itself initialised. The
     * short-circuit && avoids calling isInit on a null instance.
     */
    private boolean isSdkInit() {
        boolean isInit = PlayerSDK.getInstance() != null && PlayerSDK.getInstance().isInit();
        return isInit;
    }

    /**
     * The fields are assigned before init because init passes this.viewGroup into ControlParam;
     * swapping the order would give the control a null view group. When the SDK is not ready,
     * every field of the bridge is left null.
     */
    public PlayerSDKBridge(ViewGroup viewGroup, PlayerParam playerParam) {
        if (!isSdkInit()) {
            LogUtils.error("sdk not init return");
        } else {
            this.playerParam = playerParam;
            this.viewGroup = viewGroup;
            init(this.playerParam);
        }
    }

    /**
     * 播放
     */
    @Override
    public void play(BaseRequest baseRequest) {
        LogUtils.error("bridge play");
        // A null request returns before the field is overwritten, so the previous request stays
        // stored and no wake lock is taken.
        if (baseRequest == null) {
            LogUtils.error("参数设置错误 return");
            return;
        }
        // Stored first because createPlayInfo reads isAudio, ft, seekTo and the subtype fields
        // through this.baseRequest rather than through its parameter. The two name the same object
        // only because of this assignment.
        this.baseRequest = baseRequest;
        if (control != null) {
            PlayInfo playInfo = createPlayInfo(baseRequest);
            control.play(playInfo);
        }
        // The wake lock is taken even if no control exists. The no-argument stop and the destroy
        // methods release it; stop(int) does not.
        PowerUtil.acquireWakeLock(PlayerSDK.context);
    }

    /**
     * Copies the shared request fields into a fresh PlayInfo, then adds the subtype-specific ones.
     * The first instanceof branch that matches wins. A request of none of the four types yields a
     * PlayInfo with only the common fields set.
     */
    private PlayInfo createPlayInfo(BaseRequest baseRequest) {
        PlayInfo model = new PlayInfo();
        model.setAudio(this.baseRequest.isAudio);
        model.setFt(this.baseRequest.ft);
        model.setSeekTo((long) this.baseRequest.seekTo);

        model.setLastSelectFt(baseRequest.lastSelectFt);
        model.setViewFrom(baseRequest.viewFrom);
        model.setTokenId(baseRequest.tokenId);
        model.setCataId(baseRequest.cataId);
        model.setNeedPay(baseRequest.needPay);
        model.setProgramNature(baseRequest.programNature);
        model.setBeginTime(baseRequest.beginTime);
        model.setEndTime(baseRequest.endTime);
        model.setSource(baseRequest.source);
        model.setKeepLastFrame(baseRequest.keepLastFrame);
        model.setFromCarrier(baseRequest.fromCarrier);
        model.setSourceType(baseRequest.sourceType);
        model.setStreamMode(baseRequest.streamMode);
        model.setTerminalCategory(baseRequest.terminalCategory);

        model.setLowDelay(baseRequest.isLowDelay);

        if (baseRequest instanceof UrlPlayRequest) {
            model.setUrl(((UrlPlayRequest) this.baseRequest).url);
        } else if (baseRequest instanceof VodRequest) {
            model.setVid(((VodRequest) this.baseRequest).vid);
            model.setSid(((VodRequest) this.baseRequest).sid);
        } else if (baseRequest instanceof LiveRequest) {
            // A live request is flagged live, and its videoId goes into the same vid slot that
            // VodRequest fills. Within PlayInfo, the live flag is what separates the two.
            model.setLive(true);
            model.setSectionId(((LiveRequest) this.baseRequest).sectionId);
            model.setVid(((LiveRequest) this.baseRequest).videoId);
        } else if (baseRequest instanceof LocalSegmentRequest) {
            model.setPlaylist(((LocalSegmentRequest) this.baseRequest).playlist);
        }
        return model;
    }


    @Override
    public void pause(boolean hasAd) {
        LogUtils.error("bridge pause withAd: " + hasAd);
        if (control != null) {
            control.pause(hasAd);
        }
    }

    @Override
    public void stop() {
        LogUtils.error("bridge stop");
        stop(AdErrorEnum.OTHER_USER_CLOSE.val());
        PowerUtil.releaseWakeLock(PlayerSDK.context);
    }

    @Override
    public void stop(int errType) {
        LogUtils.error("bridge stop");
        if (control != null) {
            control.stop(errType);
        }
    }

    @Override
    public void resume() {
        LogUtils.error("bridge resume");
        if (control != null) {
            control.resume();
        }
    }

    @Override
    public void destroy() {
        LogUtils.error("bridge destroy");
        destroy(AdErrorEnum.OTHER_USER_CLOSE.val());
        clean();
    }

    @Override
    public void destroy(int errType) {
        LogUtils.error("bridge destroy");
        if (control != null) {
            control.destroy(errType);
        }
        PowerUtil.releaseWakeLock(PlayerSDK.context);
        clean();
    }

    @Override
    public boolean isPlaying() {
        LogUtils.info("bridge isPlaying");
        boolean isPlaying = false;
        if (control != null) {
            isPlaying = control.isPlaying();
        }
        return isPlaying;
    }

    @Override
    public boolean isAdPlaying(int adType) {
        LogUtils.info("bridge isAdPlaying");
        boolean isAdPlaying = false;
        if (control != null) {
            isAdPlaying = control.isAdPlaying(adType);
        }
        return isAdPlaying;
    }

    @Override
    public int getDuration() {
        LogUtils.info("bridge getDuration");
        // Defaults when there is no control: duration 0, IDLE for state, -1 for format and
        // position, DEFAULT for scale mode, and null for the statistics objects and the player
        // string.
        int duration = 0;
        if (control != null) {
            duration = control.getDuration();
        }
        return duration;
    }

    @Override
    public void setAdVolume(float volume) {
        LogUtils.error("bridge setAdVolume");
        if (control != null) {
            control.setAdVolume(volume);
        }
    }

    @Override
    public void setVideoVolume(float volume) {
        LogUtils.error("bridge setVideoVolume:" + volume);
        if (control != null) {
            control.setVideoVolume(volume);
        }
    }

    @Override
    public void setVideoMute(boolean isMute) {
        LogUtils.error("bridge setVideoMute:" + isMute);
        if (control != null) {
            control.setVideoMute(isMute);
        }
    }

    @Override
    public void setLooping(boolean isLoop) {
        LogUtils.error("bridge setLooping:" + isLoop);
        if (control != null) {
            control.setLooping(isLoop);
        }
    }


    @Override
    public void preLoadStart() {
        LogUtils.error("bridge preLoadStart");

        if (control != null) {
            control.preLoadStart();
        }
    }

    @Override
    public int getCurrentState() {
        LogUtils.info("bridge getCurrentState");
        int state = Constant.PlayState.IDLE;
        if (control != null) {
            state = control.getCurrentState();
        }
        return state;
    }

    @Override
    public int getCurrentFt() {
        LogUtils.info("bridge getCurrentFt");
        int ft = -1;
        if (control != null) {
            ft = control.getCurrentFt();
        }
        return ft;
    }

    @Override
    public SNStatsStartPlayParams getStartPlayStats() {
        LogUtils.info("bridge getStartPlayStats");
        SNStatsStartPlayParams result = null;
        if (control != null) {
            result = control.getStartPlayStats();
        }
        return result;
    }

    @Override
    public SNStatsPlayParams getPlayStats() {
        LogUtils.info("bridge getPlayStats");
        SNStatsPlayParams result = null;
        result = control != null ? control.getPlayStats() : null;
        return result;
    }

    @Override
    public String getPlayerStr() {
        LogUtils.info("bridge getPlayerStr");
        String result = null;
        if (control != null) {
            result = control.getPlayerStr();
        }
        return result;
    }

    @Override
    public void keepLastFrame(boolean keep) {
        LogUtils.error("bridge keepLastFrame");
        if (control != null) {
            control.keepLastFrame(keep);
        }
    }

    @Override
    public void vodSeek(int seekTo) {
        LogUtils.error("bridge vodSeek");
        if (control != null) {
            control.vodSeek(seekTo);
        }
    }

    @Override
    public int getCurrentPosition() {
        LogUtils.info("bridge getCurrentPosition");
        int currentPos = -1;
        if (control != null) {
            currentPos = control.getCurrentPosition();
        }
        return currentPos;
    }

    @Override
    public void changeFt(int ft, String extdata, int autoType) {
        LogUtils.error("bridge changeFt");
        if (control != null) {
            control.changeFt(ft, extdata, autoType);
        }
    }

    /**
     * The single-argument form delegates with 0 as the second value.
     */
    public void setFitType(int type) {
        this.setFitType(type, 0);
    }

    @Override
    public void setFitType(int type, int fitType) {
        LogUtils.error("bridge fitType");
        if (control != null) {
            control.setFitType(type, fitType);
        }
    }

    @Override
    public int getScaleMode() {
        LogUtils.info("bridge getScaleMode");
        int fitType = Constant.ScreenFitType.DEFAULT;
        if (control != null) {
            fitType = control.getScaleMode();
        }
        return fitType;
    }

    /**
     * Wraps each listener from PlayerParam in its fan-out class, keeps references to the wrappers,
     * and builds the ControlParam from which ControlFactory constructs the control.
     * param.getPlayerConfig() is dereferenced here, so a PlayerParam without a config fails during
     * construction.
     */
    private void init(PlayerParam param) {
        LogUtils.error("bridge init");
        preAdCallBack = new AdCallBackImpl(param.getPreAdCallback());
        midAdCallBack = new AdCallBackImpl(param.getMidAdCallback());
        endAdCallBack = new AdCallBackImpl(param.getEndAdCallback());
        pauseAdCallBack = new AdCallBackImpl(param.getPauseAdCallback());

        playerCallBack = new PlayerCallBackImpl(param.getPlayingCallback());
        carrierCallBack = new CarrierCallBackImpl(param.getCarrierCallBack());

        appInfoProvider = param.getAppInfoProvider();

        ControlParam controlParam = new ControlParam.Builder()
                .setCarrierCallBack(carrierCallBack)
                .setEndAdCallBack(endAdCallBack)
                .setPauseAdCallBack(pauseAdCallBack)
                .setAppInfoProvider(appInfoProvider)
                .setPlayerCallBack(playerCallBack)
                .setPreAdCallBack(preAdCallBack)
                .setMidAdCallBack(midAdCallBack)
                .setViewGroup(viewGroup)
                .setPlayerType(param.getPlayerType())
                .setContext(param.getContext())
                .setPlayerConfig(param.getPlayerConfig())
                .build();

        // SettingConfig.defaultSid is static, so each bridge that is constructed overwrites the
        // value for all others; the most recent construction wins.
        SettingConfig.defaultSid = param.getPlayerConfig().getDefaultSid();
        control = ControlFactory.createControl(controlParam);
    }

    private void clean() {
        LogUtils.error("bridge clean");
    }

    /**
     * 停止广告
     */
    @Override
    public void stopAd(int adType) {
        // Uses the user-close error code, the same default that stop() and destroy() pass.
        stopAd(adType, AdErrorEnum.OTHER_USER_CLOSE.val());
    }


    @Override
    public void stopAd(int adType, int errType) {
        LogUtils.error("bridge stopAd");
        if (control != null) {
            control.stopAd(adType, errType);
        }
    }

    @Override
    public void performClickAd(int adType) {
        LogUtils.error("bridge performClickAd");
        // Unlike the other forwarding methods, this one re-checks SDK initialisation at call time.
        // A click is dropped if the SDK reports itself uninitialised after the bridge was built.
        if (isSdkInit() && control != null) {
            control.performClickAd(adType);
        }
    }
}
