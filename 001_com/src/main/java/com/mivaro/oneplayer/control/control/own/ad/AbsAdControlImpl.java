package com.mivaro.oneplayer.control.control.own.ad;

import com.mivaro.oneplayer.ad.IAdBridge;
import com.mivaro.oneplayer.ad.IOutInfoProvider;
import com.mivaro.oneplayer.ad.IOutPlayerController;
import com.mivaro.oneplayer.ad.common.AdInfo;
import com.mivaro.oneplayer.ad.common.AdParam;
import com.mivaro.oneplayer.ad.common.clickrule.ClickMsg;
import com.mivaro.oneplayer.ad.common.countdown.AdCountDownData;
import com.mivaro.oneplayer.ad.common.vast.model.AdErrorEnum;
import com.mivaro.oneplayer.commonutils.adssasupport.AdSsaInfo;
import com.mivaro.oneplayer.commonutils.control.callback.IAdCallBack;
import com.mivaro.oneplayer.control.control.own.ControlCore;
import com.mivaro.oneplayer.control.control.own.utils.ModelTransformHelper;
import com.mivaro.oneplayer.utils.log.LogUtils;

import java.util.List;

/**
 * 一个广告位的控制：通过广告模块请求广告，用外部播放器播放，把广告事件交给控制层回调，
 * 广告结束（播完、跳过、出错或被停止）后通过onStop2收尾
 */
public abstract class AbsAdControlImpl<B extends IAdBridge> implements IAdControl, IAdBridge.Callback, AdPlayerController.OutCallback {
    protected final ControlCore core;
    protected final IOutInfoProvider outInfoProvider;
    protected B bridge;
    private AdListener listener;
    private AdSsaInfo adSsaInfo;
    private boolean autoPlay;
    private boolean adPlaying;
    private boolean adEnd;
    private int adIndex;

    public AbsAdControlImpl(ControlCore core, IOutInfoProvider outInfoProvider) {
        this.core = core;
        this.outInfoProvider = outInfoProvider;
    }

    protected abstract B createBridge();

    protected abstract List<IAdCallBack> getCallBacks();

    /**
     * 移除并释放广告播放器
     */
    protected abstract void detachPlayerController();

    protected abstract IOutPlayerController createOutPlayerController(AdPlayerController.OutCallback outCallback);

    /**
     * 1 前贴 2 中插 3 暂停 4 点播内广告
     */
    protected abstract int getAdType();

    @Override
    public void startAd(AdParam adParam, AdListener callback) {
        listener = callback;
        adSsaInfo = new AdSsaInfo();
        adPlaying = false;
        adEnd = false;
        adIndex = 0;
        if (adParam == null) {
            adEnd = true;
            onStop2();
            return;
        }
        bridge = createBridge();
        if (getAdType() == 1 && core != null && core.getStatsHelper() != null) {
            core.getStatsHelper().onAdRequest();
        }
        bridge.loadAd(core.getContext(), adParam, createOutPlayerController(this), this);
    }

    @Override
    public void start(AdParam adParam, AdListener callback) {
        autoPlay = true;
        startAd(adParam, callback);
    }

    /**
     * 准备好后是否立即播放
     */
    protected boolean isAutoPlay() {
        return autoPlay;
    }

    /**
     * 开始播放已准备好的广告
     */
    public boolean continueAd() {
        return bridge != null && bridge.resumeAd();
    }

    @Override
    public void pauseAd() {
        if (bridge != null) {
            bridge.pauseAd();
        }
    }

    @Override
    public void resumeAd() {
        continueAd();
    }

    @Override
    public void stopAd(int errType) {
        onAdError(errType);
    }

    @Override
    public void destroy(int reason) {
        if (bridge != null && !adEnd) {
            bridge.stopAd(reason);
        }
        detachPlayerController();
    }

    @Override
    public void reset() {
        adPlaying = false;
        adEnd = false;
        adIndex = 0;
    }

    @Override
    public boolean isAdPlaying() {
        return adPlaying && !adEnd;
    }

    @Override
    public boolean isAdEnd() {
        return adEnd;
    }

    @Override
    public AdSsaInfo getAdSsaInfo() {
        return adSsaInfo;
    }

    /**
     * 广告出错或被要求停止：正在进行的广告按errCode结束
     */
    @Override
    public void onAdError(int errCode) {
        if (adEnd) {
            return;
        }
        if (bridge != null) {
            bridge.stopAd(errCode);
        } else {
            onAdEnd(errCode);
        }
    }

    /**
     * @param isClickThrough 是否打开了落地页
     */
    @Override
    public void onClickAdResult(boolean isClickThrough, int clickCode) {
        LogUtils.error("AbsAdControlImpl onClickAdResult " + isClickThrough + " " + clickCode);
        if (isClickThrough) {
            pauseAd();
        }
    }

    @Override
    public void clickAd() {
        if (bridge != null) {
            bridge.clickAd();
        }
    }

    public void updateProgress(int progress) {
        if (bridge != null) {
            bridge.updateProgress(progress);
        }
    }

    /**
     * 广告结束：通知回调，再回到正片
     */
    public void onStop2() {
        LogUtils.error("AbsAdControlImpl onStop() " + getAdType());
        if (getCallBacks() != null) {
            for (IAdCallBack callBack : getCallBacks()) {
                callBack.onStop(getAdSsaInfo());
            }
        }
        finishAd();
    }

    /**
     * 移除广告播放器，通知广告已完成
     */
    protected void finishAd() {
        detachPlayerController();
        playMainVideo();
    }

    /**
     * 通知广告已完成，由监听方继续正片
     */
    protected void playMainVideo() {
        if (listener != null) {
            listener.onAdFinish();
        }
    }

    /* IAdBridge.Callback */

    @Override
    public void onAdLoaded(List<AdInfo> ads) {
        if (getCallBacks() != null) {
            for (IAdCallBack callBack : getCallBacks()) {
                callBack.onAdPrepared(adSsaInfo);
            }
        }
        if (listener != null) {
            listener.onAdPrepared();
        }
        if (isAutoPlay()) {
            continueAd();
        }
    }

    @Override
    public void onAdLoadFail(int errType) {
        onAdEnd(errType);
    }

    @Override
    public void onAdStart(AdInfo ad, int index, int count) {
        adPlaying = true;
        adIndex = index;
        if (index == 0 && getAdType() == 1 && core != null && core.getStatsHelper() != null) {
            core.getStatsHelper().onAdShow();
        }
        if (getCallBacks() != null) {
            for (IAdCallBack callBack : getCallBacks()) {
                callBack.onShowAdView(ModelTransformHelper.convertAdInfo(ad));
                callBack.onAdPlayerStart();
            }
        }
        if (index == 0 && listener != null) {
            listener.onAdStart();
        }
    }

    @Override
    public void onCountDown(AdCountDownData data) {
        if (getCallBacks() != null) {
            for (IAdCallBack callBack : getCallBacks()) {
                callBack.onCountDown(ModelTransformHelper.convertCountDownData(data, adIndex));
            }
        }
    }

    @Override
    public void onLastAdWillEnd() {
        if (listener != null) {
            listener.onLastAdWillEnd();
        }
    }

    @Override
    public void onClick(AdInfo ad, ClickMsg msg, int index) {
        if (getCallBacks() != null) {
            for (IAdCallBack callBack : getCallBacks()) {
                callBack.onClickAd(ModelTransformHelper.convertClickMsg(msg, index));
            }
        }
    }

    @Override
    public void onAdEnd(int errType) {
        if (adEnd) {
            return;
        }
        adPlaying = false;
        adEnd = true;
        if (adSsaInfo != null) {
            adSsaInfo.setCloseType(errType == AdErrorEnum.PLAY_COMPLETE.val() ? 1
                    : (errType == AdErrorEnum.SKIP_AD.val() ? 3 : 2));
        }
        onStop2();
    }

    /* AdPlayerController.OutCallback */

    @Override
    public void onPrepared() {
        if (getCallBacks() != null) {
            for (IAdCallBack callBack : getCallBacks()) {
                callBack.onAdPlayerPrepared(false);
            }
        }
    }

    @Override
    public void onProgress(int position) {
        updateProgress(position);
    }

    @Override
    public void onCompletion() {
        if (bridge != null) {
            bridge.onAdComplete();
        }
    }

    @Override
    public void onError(int code) {
        if (bridge != null) {
            bridge.onAdPlayError(code);
        }
    }
}
