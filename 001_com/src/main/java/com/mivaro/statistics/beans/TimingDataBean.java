package com.mivaro.statistics.beans;

import com.mivaro.statistics.tools.Codec;

/**
 * 卡顿记录
 */
public final class TimingDataBean {
    private final String timestamp;
    private final long elapsedMs;
    private final int droppedFrames;
    private final String stackTrace;

    public TimingDataBean(String timestamp, long elapsedMs, int droppedFrames, String stackTrace) {
        this.timestamp = timestamp;
        this.elapsedMs = elapsedMs;
        this.droppedFrames = droppedFrames;
        this.stackTrace = stackTrace;
    }

    @Override
    public String toString() {
        return timestamp + "|" + elapsedMs + "|" + droppedFrames + "|" + Codec.encode(stackTrace);
    }
}
