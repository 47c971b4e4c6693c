package com.mivaro.statistics.beans;

import com.mivaro.statistics.tools.AdrMonitor;
import com.mivaro.statistics.tools.Codec;

/**
 * 一次卡顿：耗时、掉帧数与主线程堆栈；run 时记入卡顿数据
 */
public final class FrameDataBean implements Runnable {
    private final long elapsedMs;
    private final int droppedFrames;
    private final String stackTrace;

    public FrameDataBean(long elapsedMs, int droppedFrames, String stackTrace) {
        this.elapsedMs = elapsedMs;
        this.droppedFrames = droppedFrames;
        this.stackTrace = stackTrace == null ? "" : stackTrace;
    }

    public String getStackTrace() {
        return stackTrace;
    }

    @Override
    public void run() {
        AdrMonitor.jankRecords.add(new TimingDataBean(Codec.getTimestamp(), elapsedMs, droppedFrames, stackTrace));
    }
}
