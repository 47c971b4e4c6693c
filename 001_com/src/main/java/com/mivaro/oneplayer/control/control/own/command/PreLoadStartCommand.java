/*
 * Preloads the main video before start, only when the play info has no play path, box play info is
 * already on core and the player is not playing. Live streams re-request box play info first; both
 * paths then fetch the stream URL, mark the play string ready and prepare the player, and live
 * also starts it with its view hidden.
 */
package com.mivaro.oneplayer.control.control.own.command;

import android.text.TextUtils;

import com.mivaro.oneplayer.commonutils.Consumer;
import com.mivaro.oneplayer.commonutils.control.model.BoxPlayInfo;
import com.mivaro.oneplayer.commonutils.function.Function;
import com.mivaro.oneplayer.control.control.own.ControlCore;
import com.mivaro.oneplayer.control.control.own.utils.PlayHelper;
import com.mivaro.oneplayer.control.control.own.utils.ViewHelper;
import com.mivaro.oneplayer.utils.log.LogUtils;

public class PreLoadStartCommand extends Command {


    public PreLoadStartCommand(ControlCore core) {
        super(core);
    }

    @Override
    public void execute() {
        LogUtils.error("control execute() PreLoadStart");
        if (core != null && core.getPlayInfo() != null) {
            // A non-empty play path ends the command, so nothing is preloaded for it.
            if (!TextUtils.isEmpty(core.getPlayInfo().getPlayPath())) {
                return;
            }

            if (core.getBoxPlayInfo() == null) {
                LogUtils.error("control  play信息尚未获取成功，无法执行PreLoadStartCommand");
                return;
            }

            if (core.getPlayerManager().isPlaying()) {
                LogUtils.error("control 正片已经在播放了，无法执行PreLoadStartCommand");
                return;
            }
            if (core.isLive()) {//直播
                //预加载单独执行
                requestPlayInfoAndPreload();
            } else {
                preloadMainVideo();
            }
        }
    }


    private void preloadMainVideo() {
        PlayHelper.requestPlayUrlForStream(core, core.getPlayInfo().getStreamIndex(), new Function<String, Long>() {
            @Override
            public void apply(String url, Long serialNum) {
                //走到这里，就说明成功了。
                core.getFlowManage().markPlayStrReady();
                // Marking the play string ready first lets later play commands take their
                // already-fetched branches instead of requesting again.
                core.getPlayerManager().prepare(core.getPlayInfo().getPlayUrl(), PlayHelper.getStartPosition(core));

                // Live is started at once but kept invisible, so only the view has to be shown
                // later.
                if (core.isLive()) {
                    ViewHelper.setViewVisible(false, core.getPlayerManager().getPlayerView(), core);
                    core.getPlayerManager().start();
                }
            }
        });
    }


    //预加载开始
    private void requestPlayInfoAndPreload() {
        //直播请求播放信息
        PlayHelper.startBoxPlay(core, new Consumer<BoxPlayInfo>() {
            @Override
            public void accept(BoxPlayInfo info) {
                preloadMainVideo();
            }
        });


    }
}
