package com.mivaro.oneplayer.control.control.own.ad;

import com.mivaro.oneplayer.ad.AdBrideImpl;
import com.mivaro.oneplayer.ad.IAdBridge;
import com.mivaro.oneplayer.ad.IOutPlayerController;
import com.mivaro.oneplayer.commonutils.control.callback.IAdCallBack;
import com.mivaro.oneplayer.commonutils.playerapi.AbsBasePlayerController;
import com.mivaro.oneplayer.control.control.own.ControlCore;

import java.util.List;

/**
 * 中插广告：正片开始时请求，正片播到一半时播放
 */
public class MiddleAdControlImpl extends AbsAdControlImpl<IAdBridge> implements IMidAdControl {
    private final IExOutInfoProvider infoProvider;
    private boolean prepared;
    private boolean played;

    public MiddleAdControlImpl(ControlCore core, IExOutInfoProvider outInfoProvider) {
        super(core, outInfoProvider);
        this.infoProvider = outInfoProvider;
    }

    @Override
    protected IAdBridge createBridge() {
        return new AdBrideImpl();
    }

    @Override
    protected List<IAdCallBack> getCallBacks() {
        return core == null ? null : core.getMidAdCallBacks();
    }

    @Override
    protected void detachPlayerController() {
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
        return (core == null || core.getPlayerLayout() == null) ? null : new AdPlayerController("中插广告", core.getPlayerLayout(), core, outCallback);
    }

    @Override
    protected int getAdType() {
        return 2;
    }

    @Override
    public void onAdLoaded(java.util.List<com.mivaro.oneplayer.ad.common.AdInfo> ads) {
        prepared = true;
        super.onAdLoaded(ads);
    }

    /**
     * 正片进度：播过一半时播放中插广告
     *
     * @param mainPosition 正片位置，毫秒
     */
    public void checkPosition(int mainPosition) {
        int end = infoProvider.getEndPosition();
        if (prepared && !played && end > 0 && mainPosition >= end * 1000 / 2 && infoProvider.isPlaying()) {
            played = true;
            continueAd();
        }
    }

    @Override
    public void reset() {
        super.reset();
        played = false;
    }
}
