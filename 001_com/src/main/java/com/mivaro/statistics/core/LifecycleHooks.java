package com.mivaro.statistics.core;

import android.content.Context;

import com.mivaro.statistics.tools.AdrMonitor;

/**
 * 前后台切换时启停卡顿监控
 */
public final class LifecycleHooks {

    private LifecycleHooks() {
    }

    public static void onResume(Context context) {
        AdrMonitor.getInstance().start();
    }

    public static void onPause(Context context) {
        AdrMonitor.getInstance().stop();
    }

    public static void onStop(Context context) {
        RuntimeInfoCollector.collectRuntimeInfo();
    }
}
