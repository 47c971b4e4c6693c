/*
 * Runs the pre-roll ad on the shared ad control base, using an AdBrideImpl bridge, an
 * AdPlayerController built on core's player layout, and the ad callbacks held by core. A
 * carrierSwitched flag is cleared on each startAd and set by onAdError only when the error code is
 * SWITCH_CARRIER. onStop2 first tells the callbacks of the stop, then reads that flag. It either
 * tears down the out player and plays the main video, or calls finishAd. Neither branch runs once
 * the flow is paused, stopped or destroyed.
 */
package com.mivaro.oneplayer.control.control.own.ad;

import com.mivaro.oneplayer.ad.AdBrideImpl;
import com.mivaro.oneplayer.ad.IAdBridge;
import com.mivaro.oneplayer.ad.IOutInfoProvider;
import com.mivaro.oneplayer.ad.IOutPlayerController;
import com.mivaro.oneplayer.ad.common.AdParam;
import com.mivaro.oneplayer.ad.common.vast.model.AdErrorEnum;
import com.mivaro.oneplayer.commonutils.adssasupport.AdSsaInfo;
import com.mivaro.oneplayer.commonutils.control.callback.IAdCallBack;
import com.mivaro.oneplayer.commonutils.playerapi.AbsBasePlayerController;
import com.mivaro.oneplayer.control.control.own.ControlCore;
import com.mivaro.oneplayer.control.control.own.flow.FlowManage;
import com.mivaro.oneplayer.utils.log.LogUtils;

import java.util.List;

public class PreAdControlImpl extends AbsAdControlImpl<IAdBridge> implements IPreAdControl {
    /**
     * True only after the most recent onAdError carried the SWITCH_CARRIER code; any other error
     * code resets it to false.
     */
    private boolean carrierSwitched = false;

    public PreAdControlImpl(ControlCore core, IOutInfoProvider outInfoProvider) {
        super(core, outInfoProvider);
    }

    @Override
    protected IAdBridge createBridge() {
        return new AdBrideImpl();
    }

    @Override
    public void startAd(AdParam adParam, IAdControl.AdListener callback) {
        // Reset before delegating, so a carrier switch from an earlier ad run cannot steer this
        // run's onStop2.
        carrierSwitched = false;
        super.startAd(adParam, callback);
    }

    @Override
    protected List<IAdCallBack> getCallBacks() {
        // Null when there is no core; onStop2 checks for null before iterating.
        return core == null ? null : core.getAdCallBacks();
    }

    @Override
    protected void detachPlayerController() {
        // Detaching removes the out player's view from the layout, releases it, then clears it from
        // core. A missing core or controller makes this a no-op.
        if (core != null) {
            AbsBasePlayerController outPlayerController = core.getOutPlayerController();
            if (outPlayerController != null) {
                if (core.getPlayerLayout() != null) {
                    core.getPlayerLayout().removeView(outPlayerController.getPlayerView());
                }
                outPlayerController.release();
                core.setOutPlayerController((AbsBasePlayerController) null);
            }
        }
    }

    @Override
    protected IOutPlayerController createOutPlayerController(AdPlayerController.OutCallback outCallback) {
        // Returns null when core or its layout is absent, because the ad player is built on that
        // layout.
        return (core == null || core.getPlayerLayout() == null) ? null : new AdPlayerController("前贴广告", core.getPlayerLayout(), core, outCallback);
    }

    @Override
    protected int getAdType() {
        // Type code 1 matches the pre-ad case in DestroyAdCommand and is printed in the onStop2
        // log line.
        return 1;
    }

    @Override
    public boolean continueAd() {
        boolean continueResult = false;
        if (bridge != null) {
            LogUtils.error("control continueAd");
            // The resume result is what gets returned, even if the ad is paused again right after.
            continueResult = bridge.resumeAd();
            // When the playback flow is paused, the just-resumed ad is paused again, so the ad
            // does not keep running while the player is paused.
            if (core.getFlowManage().isPaused()) {
                bridge.pauseAd();
            }
        }
        return continueResult;
    }

    @Override
    public void onAdError(int errCode) {
        // Set before delegating, so onStop2 sees the value for this error whenever it runs later.
        carrierSwitched = (errCode == AdErrorEnum.SWITCH_CARRIER.val());
        super.onAdError(errCode);
    }

    @Override
    public void updateProgress(int progress) {
        if (bridge != null) {
            bridge.updateProgress(progress);
        }
    }

    @Override
    public void onStop2() {
        LogUtils.error("AbsAdControlImpl onStop() " + getAdType());
        if (core != null) {
            if (getCallBacks() != null) {
                for (IAdCallBack callBack : getCallBacks()) {
                    callBack.onStop(getAdSsaInfo());
                }
            }
            FlowManage flowManage = core.getFlowManage();
            // When the flow is paused, stopped or destroyed nothing more happens, although the
            // callbacks above have already been told of the stop.
            if (!flowManage.isPaused() && !flowManage.isStopped() && !flowManage.isDestroyed()) {
                // On a carrier switch the ad player is removed and released and the main video
                // starts directly, instead of taking the normal finishAd path.
                if (carrierSwitched) {
                    detachPlayerController();
                    playMainVideo();
                } else {
                    finishAd();
                }
            }
        }
    }

    @Override
    public AdSsaInfo getAdSsaInfo() {
        AdSsaInfo adSsaInfo = super.getAdSsaInfo();
        // This only ever sets pre-ad to enabled and never clears it. When the config is missing or
        // disables pre-ads, the info from the base class is returned unchanged.
        if (adSsaInfo != null && core.getPlayerConfig() != null && core.getPlayerConfig().preAdEnable()) {
            adSsaInfo.setPreAdEnable(true);
        }
        return adSsaInfo;
    }

}
