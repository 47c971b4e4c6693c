/*
 * Resumes by taking the first matching case: a play string exists but the player is not prepared;
 * the flow stopped without completing, so play restarts via PlayCommand or OldPlayCommand as
 * ConfigUtil decides; a pre, end or mid ad was playing and its stage came before the pause; or
 * else the main player resumes. In each ad case the provider decides between resuming the ad and
 * skipping to the main video.
 */
package com.mivaro.oneplayer.control.control.own.command;

import android.text.TextUtils;

import com.mivaro.oneplayer.ad.common.vast.model.AdErrorEnum;
import com.mivaro.oneplayer.control.bridge.AbsAppInfoProvider;
import com.mivaro.oneplayer.control.control.own.ControlCore;
import com.mivaro.oneplayer.control.control.own.flow.FlowManage;
import com.mivaro.oneplayer.control.control.own.utils.ConfigUtil;

/**
 * description: 恢复播放命令
 */
public class ResumeCommand extends Command {


    public ResumeCommand(ControlCore core) {
        super(core);

    }

    @Override
    public void execute() {
        if (core == null)
            return;

        FlowManage flowManage = core.getFlowManage();
        //起播错误或者failed 后，不响应resume
        if (flowManage == null || flowManage.isDestroyed())
            return;
        //先执行请求播放器串未成功情况，如果串没有成功，后面的肯定走不通
        if (core.getPlayInfo() != null && !TextUtils.isEmpty(core.getPlayInfo().getPlayStr())
                && core.getPlayerManager() != null
                && !core.getPlayerManager().isPrepared()) {
            //播放串尚未获取到
            core.getPlayerManager().start();
        } else if (flowManage.isStopped() && !flowManage.isCompleted()) {

            // The restart choice uses the channel id and pid, either of which is null when there
            // is no play info, and runs through Invoke.
            Invoke invoke = new Invoke();
            String channelId = core.getPlayInfo() == null ? null : core.getPlayInfo().getChannelId();
            String ftPid = core.getPlayInfo() == null ? null : core.getPlayInfo().getPid();

            if (ConfigUtil.isUseNewPlay(core.getContext(), core.getConfigInfo(), channelId, ftPid)) {
                invoke.setCommand(new PlayCommand(core));

            } else {
                invoke.setCommand(new OldPlayCommand(core));
            }

            invoke.execute();
        } else if (core.getPreAdControl() != null && core.getPreAdControl().isAdPlaying() && flowManage.isPrevPlayPreAd()) {
            // Here a null provider means skip: unlike the start commands, resuming the ad needs an
            // explicit preAdEnable.
            if (core.getAppInfoProvider() != null && core.getAppInfoProvider().preAdEnable()) {
                flowManage.switchToPreFlow();
                core.getPreAdControl().resumeAd();
            } else {
                // Skipping moves the flow to the main video first, then stops the ad with SKIP_AD.
                flowManage.playMainVideo();
                core.getPreAdControl().stopAd(AdErrorEnum.SKIP_AD.val());
            }
        } else if (core.getEndAdControl() != null && core.getEndAdControl().isAdPlaying() && flowManage.isPrevPlayEndAd()) {
            // End ads resume only through an AbsAppInfoProvider whose endAdEnable is true; any
            // other provider skips them.
            if (core.getAppInfoProvider() != null && core.getAppInfoProvider() instanceof AbsAppInfoProvider && ((AbsAppInfoProvider)core.getAppInfoProvider()).endAdEnable()) {
                flowManage.switchToPreFlow();
                core.getEndAdControl().resumeAd();
            } else {
                flowManage.playMainVideo();
                core.getEndAdControl().stopAd(AdErrorEnum.SKIP_AD.val());
            }
        } else if (core.getMidAdControl() != null && core.getMidAdControl().isAdPlaying() && flowManage.isPrevPlayMidAd()) {

            if (core.getAppInfoProvider() != null && core.getAppInfoProvider().midAdEnable()) {
                flowManage.switchToPreFlow();
                core.getMidAdControl().resumeAd();
            } else {
                flowManage.playMainVideo();
                core.getMidAdControl().stopAd(AdErrorEnum.SKIP_AD.val());
            }
        } else if (core.getPlayerManager() != null) {
            // Fallback puts the flow back to main video and resumes the player.
            flowManage.playMainVideo();
            core.getPlayerManager().resume();
        }


    }
}
