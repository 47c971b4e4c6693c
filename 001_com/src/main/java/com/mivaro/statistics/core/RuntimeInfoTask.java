/*
 * Runnable that refreshes the runtime figures and adds a sample on each run.
 */
package com.mivaro.statistics.core;

/**
 * 设备运行时信息采样任务
 */
public final class RuntimeInfoTask implements Runnable {
    RuntimeInfoTask() {
    }

    @Override
    public final void run() {
        RuntimeInfoCollector.collectRuntimeInfo();
    }
}
