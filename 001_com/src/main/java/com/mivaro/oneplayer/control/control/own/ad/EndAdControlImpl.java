package com.mivaro.oneplayer.control.control.own.ad;

import com.mivaro.oneplayer.ad.AdBrideImpl;
import com.mivaro.oneplayer.ad.IAdBridge;
import com.mivaro.oneplayer.ad.IOutPlayerController;
import com.mivaro.oneplayer.commonutils.control.callback.IAdCallBack;
import com.mivaro.oneplayer.commonutils.playerapi.AbsBasePlayerController;
import com.mivaro.oneplayer.control.control.own.ControlCore;

import java.util.List;

/**
 * 后贴广告：正片开始时请求，正片播完后播放
 */
public class EndAdControlImpl extends AbsAdControlImpl<IAdBridge> implements IEndAdControl {
    private boolean finished;

    public EndAdControlImpl(ControlCore core, IExOutInfoProvider outInfoProvider) {
        super(core, outInfoProvider);
    }

    @Override
    protected IAdBridge createBridge() {
        return new AdBrideImpl();
    }

    @Override
    protected List<IAdCallBack> getCallBacks() {
        return core == null ? null : core.getEndAdCallBacks();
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
        return (core == null || core.getPlayerLayout() == null) ? null : new AdPlayerController("后贴广告", core.getPlayerLayout(), core, outCallback);
    }

    @Override
    protected int getAdType() {
        return 4;
    }

    /**
     * 正片播完后开始播放已准备好的后贴广告
     */
    public void start() {
        if (!continueAd()) {
            finished = true;
            playMainVideo();
        }
    }

    @Override
    protected void finishAd() {
        finished = true;
        super.finishAd();
    }

    public boolean isFinished() {
        return finished || isAdEnd();
    }

    @Override
    public void reset() {
        super.reset();
        finished = false;
    }
}
