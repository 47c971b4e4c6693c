/*
 * Seeks within a live program by restarting the stream at a new time. It puts the flow into its
 * seek state, stops the player and stores the seek time in play info and core. It then fetches box
 * play info and a new play URL before preparing and starting the player. A seekPosition of 0 is
 * reported to the live-seek callback as a return to live, and any other value as a seek to that
 * position. Non-live content is rejected with only a log line.
 */
package com.mivaro.oneplayer.control.control.own.command;

import com.mivaro.oneplayer.commonutils.Consumer;
import com.mivaro.oneplayer.commonutils.control.model.BoxPlayInfo;
import com.mivaro.oneplayer.commonutils.function.Function;
import com.mivaro.oneplayer.control.control.own.utils.PlayHelper;
import com.mivaro.oneplayer.utils.log.LogUtils;

public class LiveSeekCommand extends Command {
    private int seekPosition;

    protected LiveSeekCommand() {
        super(null);
    }

    @Override
    public void execute() {
        if (core == null || core.getPlayInfo() == null) {
            return;
        }
        if (!core.isLive()) {
            LogUtils.error("control点播无法执行直播回看");
            return;
        }
        // The flow is switched to seeking before the player is stopped and the play state reset.
        core.getFlowManage().seekTo(2);
        if (core.getPlayerManager() != null) {
            core.getPlayerManager().stopKeepView();
            core.resetPlayState();
        }

        // Both stores happen before startBoxPlay begins the request chain below.
        core.getPlayInfo().setSeekTime(this.seekPosition);
        core.setLiveSeekTime(seekPosition);

        PlayHelper.startBoxPlay(core, new Consumer<BoxPlayInfo>() {

            @Override
            public void accept(BoxPlayInfo boxPlayInfo) {
                resumeAfterSeek();
            }
        });
    }

    private void resumeAfterSeek() {
        int index = core.getPlayInfo().getFt();
        PlayHelper.requestPlayUrlForStream(core, index, new Function<String, Long>() {

            @Override
            public void apply(String playUrlResult, Long startPosition) {
                if (core.getPlayerManager() != null) {
                    if (core.getLiveSeekCallBack() != null) {
                        if (seekPosition == 0) {
                            core.getLiveSeekCallBack().onSeekToLive();
                        } else {
                            core.getLiveSeekCallBack().onLiveSeek(seekPosition);
                        }
                    }
                    // Prepared at position 0 rather than at seekPosition; the seek time was stored
                    // in play info before the play URL was requested.
                    core.getPlayerManager().prepare(core.getPlayInfo().getPlayUrl(), 0);
                    core.getPlayerManager().start();
                }
            }
        });
    }

}
