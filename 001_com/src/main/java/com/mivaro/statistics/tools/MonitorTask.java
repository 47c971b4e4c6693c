/*
 * Runs on AdrMonitor's background handler during a watch window. It stores one main-thread stack
 * sample, starts the ANR scan once the window has lasted over 5000 ms with ANR monitoring on, and
 * re-posts itself every 52 ms until endWatch clears running.
 */
package com.mivaro.statistics.tools;

import com.mivaro.statistics.crypto.Md5Util;

public final class MonitorTask implements Runnable {

    final AdrMonitor monitor;


    /**
     * 卡顿收集器
     *
     * @param monitor 卡顿处理类
     */
    MonitorTask(AdrMonitor monitor) {
        this.monitor = monitor;
    }

    /**
     * 处理收集任务
     */
    @Override
    public void run() {
        try {
            /** 获取主线程堆栈信息 */
            final String[] stackInfo = Codec.getMainThreadStackInfo();
            /** 获取主线程信息数据，并添加到卡顿集合中 */
            if (stackInfo != null) {
                // Identical stacks hash to the same key, so repeated samples of one stack collapse
                // together for getStackInfo.
                monitor.stackInfo.put(Md5Util.md5(stackInfo[0]), stackInfo[1]);
            }
        } catch (Throwable e) {
            TraceLogger.logError("getMainThreadStackInfo", e);
        }

        /**
         * 判断阻塞时间是否超过5秒 认为是ANR
         */
        if (monitor.timedOut && System.currentTimeMillis() - monitor.startTime > 5000) {
            /** 开始扫描ANR进程 */
            AnrReporter.startAnrScan();
        }

        /**
         * 52毫秒执行一次收集
         */
        if (monitor.running) {
            AdrMonitor.getHandler().postDelayed(monitor.stackSampler, 52);
        }
    }
}
