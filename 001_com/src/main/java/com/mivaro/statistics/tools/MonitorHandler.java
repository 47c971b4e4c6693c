/*
 * Measures main-thread blocking by running on the main looper every 64 ms. Because a message only
 * runs when the main thread is free, the time since the last beginWatch is how long the thread was
 * busy. Each message re-posts itself, closes the window, turns a long block into a FrameDataBean,
 * and opens a new window.
 */
package com.mivaro.statistics.tools;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.mivaro.statistics.beans.FrameDataBean;
import com.mivaro.statistics.core.executor.TaskExecutor;

/**
 * 用于收集卡顿数据
 *
 */
public final class MonitorHandler extends Handler {

    final AdrMonitor monitor;


    /**
     * @param looper 线程
     * @param monitor    卡顿数据收集类
     */
    MonitorHandler(AdrMonitor monitor, Looper looper) {
        super(looper);
        this.monitor = monitor;
    }


    @Override
    public void handleMessage(Message message) {
        // 固定间隔 再次发送消息
        monitor.frameHandler.sendEmptyMessageDelayed(1, 4 * 16);
        monitor.endWatch();
        /** 如果阻塞主线程的时间大于指定时间 则启动收集 */
        if (monitor.anrSuspected && monitor.getElapsedMs() > monitor.settings.getJankThreshold()) {
            FrameDataBean frameDataBean = new FrameDataBean(monitor.getElapsedMs(),
                    (int) (monitor.getElapsedMs() / 16.6f), monitor.getStackInfo());

            // Above 5000 ms, the record is handed to AnrReporter, where the scan either folds its
            // stack into an ANR report or runs it when no ANR is found.
            if (monitor.timedOut && monitor.getElapsedMs() > 5000) {
                /** 超时则采取 ANR监控方案 */
                AnrReporter.setAnrCallback(frameDataBean);
            } else {
                /** 如果没有超时，则直接发送到线程执行 */
                TaskExecutor.getExecutor().execute(frameDataBean);
            }
        }
        monitor.beginWatch();
    }
}
