/*
 * Watches the main thread for stalls by pairing a main-looper message with a background stack
 * sampler. start() reads two enable flags, opens a watch window with beginWatch and posts message
 * 1 to MonitorHandler on the main looper every 64 ms. Each time that message runs it closes the
 * window, measures how long it stayed open and opens a new one. While a window is open,
 * MonitorTask samples main-thread stacks into stackInfo on a background HandlerThread. startTime,
 * running, the two flags and stackInfo are read and written from both the main thread and that
 * background thread.
 */
package com.mivaro.statistics.tools;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.mivaro.statistics.StatisticsCore;
import com.mivaro.statistics.beans.MostFrequentMap;
import com.mivaro.statistics.beans.TimingDataBean;
import com.mivaro.statistics.config.PerfMetrics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * UI线程监听器
 *
 */
public final class AdrMonitor {

    public static final List<TimingDataBean> jankRecords = Collections.synchronizedList(new ArrayList<TimingDataBean>());
    private static AdrMonitor instance;
    private static Handler monitorHandler;
    /**
     * Keys are MD5 digests of a sampled stack and values are the stack text, put by MonitorTask;
     * it is cleared at every beginWatch, so it only holds samples from the current window.
     */
    final MostFrequentMap<String, String> stackInfo = new MostFrequentMap<>();
    long startTime;
    PerfMetrics settings;
    Runnable stackSampler;
    Handler frameHandler;
    boolean running;
    /**
     * Holds Codec.isJankMonitorEnabled() once start() runs; MonitorHandler builds jank records
     * only when it is true.
     */
    boolean anrSuspected;
    /**
     * Holds Codec.isAnrMonitorEnabled(); when true, windows longer than 5000 ms take the ANR route
     * in MonitorHandler and MonitorTask.
     */
    boolean timedOut;
    /**
     * Cached length of the last closed window; 0 means not yet measured, and beginWatch resets it.
     */
    private long elapsedMs;

    /**
     * 单例，无参数
     */
    private AdrMonitor() {
        elapsedMs = 0;
        running = false;
        anrSuspected = false;
        timedOut = false;
        stackSampler = new MonitorTask(this);
        settings = StatisticsCore.getInstance().getPerfMetrics();
        frameHandler = new MonitorHandler(this, Looper.getMainLooper());
    }

    public static AdrMonitor getInstance() {
        if (instance == null) {
            synchronized (AdrMonitor.class) {
                if (instance == null) {
                    instance = new AdrMonitor();
                }
            }
        }
        return instance;
    }

    /**
     * 启动
     */
    public final void start() {
        anrSuspected = Codec.isJankMonitorEnabled();
        timedOut = Codec.isAnrMonitorEnabled();
        if (anrSuspected || timedOut) {
            beginWatch();
            // What 4 * 16 = 64 ms sets is only the gap between messages; the message itself runs
            // only once the main thread is free.
            frameHandler.sendEmptyMessageDelayed(1, 4 * 16);
            TraceLogger.info("CatchAdrUnits", "卡顿/ANR 监控启动");
        }
    }

    /**
     * 停止
     */
    public final void stop() {
        if (running) {
            endWatch();
            frameHandler.removeMessages(1);
            TraceLogger.info("CatchAdrUnits", "卡顿/ANR 监控停止");
        }
    }

    /**
     * 开始记录
     */
    final void beginWatch() {
        if (!running) {
            running = true;
            startTime = System.currentTimeMillis();
            elapsedMs = 0;
            stackInfo.clear();
            // Opening a new window means the main thread answered again, so any running ANR scan
            // is asked to stop.
            AnrReporter.stopAnrScan();
            // The first sample waits for the jank threshold; if the main thread frees up sooner,
            // endWatch removes the task and no stack is taken.
            AdrMonitor.getHandler().postDelayed(stackSampler, settings.getJankThreshold());
        }
    }

    /**
     * 停止记录
     */
    final void endWatch() {
        if (running) {
            running = false;
            AdrMonitor.getHandler().removeCallbacks(stackSampler);
        }
    }

    /**
     * 获取阻塞主线程的持续时间
     *
     * @return value
     */
    final long getElapsedMs() {
        // Measured once per window: with startTime 1000 and a first call at 1250 it returns 250,
        // and later calls keep returning 250 until beginWatch resets it.
        if (elapsedMs == 0 && startTime != 0) {
            elapsedMs = System.currentTimeMillis() - startTime;
        }
        return elapsedMs;
    }

    /**
     * Lazily starts one HandlerThread that runs MonitorTask samples and the AnrReporter flag
     * reset.
     */
    public static Handler getHandler() {
        if (monitorHandler == null) {
            HandlerThread handlerThread = new HandlerThread("statistics:AdrMonitor");
            handlerThread.start();
            monitorHandler = new Handler(handlerThread.getLooper());
        }
        return monitorHandler;
    }

    /**
     * 获取采集到的出现次数最多的主线程堆栈
     *
     * @return value
     */
    public final String getStackInfo() {
        return stackInfo.pollMostFrequent();
    }

}
