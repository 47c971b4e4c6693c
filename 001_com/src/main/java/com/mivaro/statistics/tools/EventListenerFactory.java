package com.mivaro.statistics.tools;

import com.mivaro.statistics.StatisticsCore;

import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * 工厂类 used to track network calls
 */
public final class EventListenerFactory implements EventListener.Factory {

    /**
     * Monotonically increasing id, one per call created by this factory
     */
    final AtomicLong nextCallId = new AtomicLong(1L);

    EventListenerFactory() {
    }

    @Override
    public EventListener create(Call call) {
        if (!StatisticsCore.getInstance().isReportEnabled()) {
            // When reporting is off, calls get the shared no-op listener and consume no id.
            return EventListener.NONE;
        } else {
            // getAndIncrement keeps ids unique across threads, starting at 1. nanoTime is only
            // useful for measuring durations, not as wall-clock time.
            long callId = nextCallId.getAndIncrement();
            return new SNEventListener(callId, System.nanoTime());
        }
    }

}
