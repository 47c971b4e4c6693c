/*
 * Polls every 500 ms while AnrReporter.anrScanning is true, asking ActivityManager for processes
 * in error state and looking for a NOT_RESPONDING entry named after this package. On a match it
 * builds a text report shaped like a thread dump: a header with pid and time, the system's long
 * message, every Build field, runtime CPU, memory and disk figures, the thread count, the stack,
 * and an end line. It stores the report under the "sendQueueAnr" event key and queues a
 * CacheQueueSender for that key. If the loop ends without a match, the pending jank record is run
 * as ordinary jank.
 */
package com.mivaro.statistics.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.mivaro.statistics.StatisticsCore;
import com.mivaro.statistics.beans.AnrDataBean;
import com.mivaro.statistics.beans.LogUploadStatus;
import com.mivaro.statistics.core.RuntimeInfoCollector;
import com.mivaro.statistics.core.executor.TaskExecutor;
import com.mivaro.statistics.logupload.CacheQueueSender;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AnrScanTask implements Runnable {

    /**
     * Captured when the scan started: errorMessage is appended after the stack and statusCode is
     * printed as the thread count.
     */
    final LogUploadStatus anrInfo;

    AnrScanTask(LogUploadStatus anrInfo) {
        this.anrInfo = anrInfo;
    }

    @Override
    public void run() {
        TraceLogger.warn("CatchAnrUnits", "扫描当前进程状态...");
        String packageName = StatisticsCore.getContext().getPackageName();
        ActivityManager am = (ActivityManager) StatisticsCore.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.ProcessErrorStateInfo> errorStateInfos;
            // Ends when ResetFlagTask clears the flag three seconds after stopAnrScan, or earlier
            // through one of the returns below.
            while (AnrReporter.anrScanning) {
                try {
                    // Sleeps before each query; an interrupt is swallowed and polling continues.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                }
                // 查找本进程处于未响应状态的记录
                if ((errorStateInfos = am.getProcessesInErrorState()) != null) {
                    ActivityManager.ProcessErrorStateInfo ai = null;
                    // Only the first matching entry is used.
                    for (ActivityManager.ProcessErrorStateInfo e : errorStateInfos) {
                        if (e.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && e.processName.equals(packageName)) {
                            ai = e;
                            break;
                        }
                    }

                    if (ai != null) {

                        // The most frequent sample from AdrMonitor comes first, and the pending
                        // jank record's stack is used only when no sample exists.
                        String stacktrace = AdrMonitor.getInstance().getStackInfo();
                        if (stacktrace == null && AnrReporter.anrCallback != null) {
                            stacktrace = AnrReporter.anrCallback.getStackTrace();
                        }
                        // Without any stack nothing is reported, and the pending record is dropped
                        // instead of being run as jank.
                        if (TextUtils.isEmpty(stacktrace)) {
                            AnrReporter.anrCallback = null;
                            return;
                        }

                        TraceLogger.error("CatchAnrUnits", "发现ANR进程！添加到ANR队列");

                        stacktrace = stacktrace + anrInfo.errorMessage;
                        int threadCount = anrInfo.statusCode;
                        StringBuilder datePrinter = new StringBuilder(32);
                        datePrinter.append("----- pid ").append(ai.pid).append(" at ").append(Codec.getFormattedTime()).append(" -----");
                        StringBuilder endPrinter = new StringBuilder();
                        endPrinter.append("----- end ").append(ai.pid).append(" -----");
                        // 设备信息
                        StringBuilder deviceInfo = new StringBuilder();
                        try {
                            // Reads every declared field of Build statically with f.get(null). A
                            // field that throws, for example one with a null value, is skipped by
                            // the inner catch, so one bad field does not lose the whole section.
                            Field[] fields = Build.class.getDeclaredFields();
                            deviceInfo.append("--DEVICE INFO--\n");
                            for (Field f : fields) {
                                try {
                                    f.setAccessible(true);
                                    deviceInfo.append(f.getName()).append("=").append(f.get(null).toString()).append("\n");
                                } catch (Exception e) {
                                }
                            }
                        } catch (Exception e) {
                        }

                        // Refreshes the static runtime figures before they are read below.
                        RuntimeInfoCollector.collectRuntimeInfo();
                        // 运行时信息
                        StringBuilder runtimeInfo = new StringBuilder();
                        runtimeInfo.append("--RUNTIME INFO--\nsysCpuRate=").append(RuntimeInfoCollector.systemCpuUsage)
                                .append("%\nappCpuRate=").append(RuntimeInfoCollector.appCpuUsage).append("%\nsysTotalMemory=")
                                .append(RuntimeInfoCollector.totalMemory).append(" KB\nsysAvailableMemory=")
                                .append(RuntimeInfoCollector.systemAvailableMemory).append(" KB\nappMaxAvailableMemory=")
                                .append(RuntimeInfoCollector.appMaxMemory).append(" KB\nappUsedMemory=")
                                .append(RuntimeInfoCollector.appUsedMemory).append(" KB\nsysAvailableDisk=")
                                .append(RuntimeInfoCollector.systemAvailableDisk).append(" KB\n");

                        try {
                            StringBuilder sb = new StringBuilder(256);
                            String anrText = sb.append(datePrinter.toString()).append("\n").append(ai.longMsg).append("\n")
                                    .append(deviceInfo).append("\n")
                                    .append(runtimeInfo).append("\n")
                                    .append("DALVIK THREADS (").append(threadCount).append("):").append("\n")
                                    .append("\n")
                                    .append(stacktrace).append("\n")
                                    .append(endPrinter.toString()).append("\n").toString();
                            AnrDataBean anrData = new AnrDataBean();
                            anrData.setTimestamp(Codec.getTimestamp());
                            anrData.setReportContent(anrText);


                            Map<String, Object> attrs = new HashMap<String, Object>();
                            attrs.put("sys_data", StatisticsCore.getInstance().getSystemData().toString());
                            attrs.put("anr_data", anrData.toString());

                            // The record is saved under the same key that the sender is then
                            // given.
                            EventLogWriter.saveEventKeyed("sendQueueAnr", attrs);
                            TaskExecutor.getExecutor().execute(new CacheQueueSender("sendQueueAnr"));

                        } catch (Exception e) {
                            TraceLogger.logError("saveAnrData", e);
                        }

                        Codec.markAnrReported();
                        AnrReporter.anrCallback = null;
                        return;

                    }
                }
            }
            TraceLogger.warn("CatchAnrUnits", "未发现ANR进程！扫描结束");
            // The scan ended with no ANR found, so the pending frame record runs on this thread as
            // an ordinary jank report.
            if (AnrReporter.anrCallback != null) {
                AnrReporter.anrCallback.run();
                AnrReporter.anrCallback = null;
            }

        } else {
            TraceLogger.error("CatchAnrUnits", "ActivityManager is null");
        }
    }


}
