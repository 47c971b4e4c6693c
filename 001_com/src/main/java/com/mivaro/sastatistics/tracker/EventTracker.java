package com.mivaro.sastatistics.tracker;

import com.mivaro.sastatistics.tools.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 统计过程的调试记录：保留最近 100 条
 */
public final class EventTracker {
    private static final List<String> logs = new ArrayList<String>();

    private EventTracker() {
    }

    public static synchronized void track(String msg) {
        if (logs.size() >= 100) {
            logs.remove(0);
        }
        logs.add(msg);
        Logger.log("EventTracker", msg);
    }
}
