/*
 * Uses two static flags so that only one background ANR scan runs at a time. startAnrScan launches
 * an AnrScanTask when none is running. stopAnrScan acts once per started scan and posts
 * ResetFlagTask three seconds later to clear anrScanning, which ends the scan loop. anrCallback
 * holds a pending jank record that the scan either uses or runs.
 */
package com.mivaro.statistics.tools;

import com.mivaro.statistics.beans.FrameDataBean;
import com.mivaro.statistics.beans.LogUploadStatus;
import com.mivaro.statistics.core.executor.TaskExecutor;

/**
 * Anr 报告
 *
 */
public final class AnrReporter {
    /**
     * 是否正在扫描界面异常
     */
    static boolean anrScanning = false;

    /**
     * 是否已请求停止扫描
     */
    private static boolean scanPending = true;
    /**
     * 待处理的卡顿数据
     */
    static FrameDataBean anrCallback = null;


    public static void setAnrCallback(FrameDataBean callback) {
        anrCallback = callback;
    }

    /**
     * 开启扫描
     */
    public static void startAnrScan() {
        if (!anrScanning) {
            anrScanning = true;
            scanPending = false;
            // Thread info is captured here on the calling thread before the async scan starts and
            // is passed to the task for its report.
            LogUploadStatus anrInfo = Codec.collectThreadInfo(true);
            /** 开启线程扫描 */
            TaskExecutor.runAsync(new AnrScanTask(anrInfo));
        }
    }

    /**
     * 停止扫描
     */
    public static void stopAnrScan() {
        if (!scanPending) {
            scanPending = true;
            if (AdrMonitor.getHandler() != null) {
                /** 延迟3秒重置扫描标志 */
                AdrMonitor.getHandler().postDelayed(new ResetFlagTask(), 3000);
            } else {
                anrScanning = false;
            }
        }
    }
}
