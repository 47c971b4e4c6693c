/*
 * Passes the player's remaining buffer time to MediaSDK for the current play id. Once the same
 * time and buffer key keep repeating, it sends 0 instead. The last values and the repeat count are
 * static, so they are shared by every ControlCore and stay until reset() is called.
 */
package com.mivaro.oneplayer.control.control.own.utils;

import com.zalnera.sdk.MediaSDK;
import com.mivaro.oneplayer.control.control.own.ControlCore;
import com.mivaro.oneplayer.utils.ParseUtil;
import com.mivaro.oneplayer.utils.log.LogUtils;

public class PlayerBufferingUtils {

    private static int lastBufferTime;
    private static int lastBufferKey;
    private static int sameBufferCount;

    /**
     * 报告缓冲
     *
     * @param bufferTime 缓冲时间
     */
    public static void reportBuffering2(ControlCore core, int bufferTime) {
        if (core.getPlayer() == null || !core.getPlayer().isActive()) {
            return;
        }
        LogUtils.info("control reportBuffering() 剩余缓冲时间：" + bufferTime);
        int bufferKey = core.getPlayer().getBufferKey();

        if (core.isSkipBuffering()) {
            return;
        }
        try {
            // The count restarts at 0 whenever the value changes. For example, after reset,
            // reports of 500 with key 1 give counts 0, 1, 2, 3, 4, so the fifth identical report
            // is the first one sent as 0.
            if (lastBufferTime == bufferTime && lastBufferKey == bufferKey) {
                ++sameBufferCount;
            } else {
                sameBufferCount = 0;
            }
            long lPlayerId = ParseUtil.parseLong(core.getPlayerInfo().getPlayerId());
            LogUtils.info("control setPlayerBufferTime id = " + lPlayerId);
            if (lPlayerId > 0) {
                if (sameBufferCount > 3) {
                    // block here
                    setPlayerBufferTime(core.getPlayerInfo().getPlayId(), 0);
                    LogUtils.error("control ~~~block here~~~");
                } else {
                    setPlayerBufferTime(core.getPlayerInfo().getPlayId(), bufferTime);
                }
            }

            LogUtils.info("~~~bufferTime->" + bufferTime);
            // The last values are stored even when the player id is not positive. They are not
            // stored when skip-buffering returned early or when something inside the try threw.
            lastBufferKey = bufferKey;
            lastBufferTime = bufferTime;
        } catch (Throwable e) {
            LogUtils.error("error in video view" + e);
        }

    }

    private static void setPlayerBufferTime(String playId, int bufferTime) {
        MediaSDK.setPlayerBufferTime(playId, bufferTime);
    }

    public static void reset() {
        lastBufferTime = 0;
        lastBufferKey = 0;
        sameBufferCount = 0;
    }

}
