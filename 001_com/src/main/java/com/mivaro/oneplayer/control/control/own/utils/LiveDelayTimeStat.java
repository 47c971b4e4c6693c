/*
 * Adds elapsed milliseconds to totalDelayTime from player state callbacks. States 5 and 8 each
 * take a fresh segment start time. State 9 adds the time since that start, and state 4 does the
 * same but only while playing is set. State 7, like reset(), clears the total and both flags but
 * not the start time.
 */
package com.mivaro.oneplayer.control.control.own.utils;

import com.mivaro.oneplayer.commonutils.control.callback.IPlayerCallBack;

/**
 * 直播状态的累加统计
 */
public class LiveDelayTimeStat extends IPlayerCallBack.SimpleIPlayerCallBack {

    /**
     * 延迟总时间
     */
    private int totalDelayTime = 0;

    /**
     * 当前计时段开始的时间
     */
    private long segmentStartTime;

    // 是否处于已经开始播放（或准备播放）后的状态
    private boolean playing;
    // 是否处于暂停中的状态
    private boolean paused;

    @Override
    public void onStateChange(int state) {
        switch (state) {
            case 5:
                playing = true;
                segmentStartTime = System.currentTimeMillis();
                break;
            case 8:
                segmentStartTime = System.currentTimeMillis();
                paused = true;
                break;
            case 9:
                accumulateDelay();
                paused = false;
                break;
            case 4:
                if (playing) {
                    accumulateDelay();
                }
                playing = false;
                break;
            case 7:
                reset();
                break;
        }
    }

    private void accumulateDelay() {
        // The compound assignment narrows the long difference into the int total. For example, a
        // segment stamped at 10000 and closed at 12500 adds 2500.
        totalDelayTime += System.currentTimeMillis() - segmentStartTime;
    }

    /**
     * 设置延迟总时间
     */
    public void setTotalDelayTime(int totalDelayTime) {
        this.totalDelayTime = totalDelayTime;
    }

    public void reset() {
        totalDelayTime = 0;

        playing = false;
        paused = false;
    }

}
