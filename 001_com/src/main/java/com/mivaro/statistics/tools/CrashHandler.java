/*
 * Installs itself as the process-wide handler for uncaught Java exceptions. When crash reporting
 * is on, it turns each crash into a CrashData record holding a device and memory header with the
 * stack trace, a thread dump, logcat, custom logs and runtime figures. It saves that record with
 * system data in the "sendQueueCrash" event queue and starts a CacheQueueSender for the same
 * queue, then runs the process-kill hook. In every case the exception is then handed to the
 * handler that was installed before, if there was one.
 */
package com.mivaro.statistics.tools;

import android.os.Build;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;

import com.mivaro.statistics.CloudytraceLog;
import com.mivaro.statistics.CloudytraceStatisticsProcessor;
import com.mivaro.statistics.StatisticsCore;
import com.mivaro.statistics.beans.CrashData;
import com.mivaro.statistics.beans.LogUploadStatus;
import com.mivaro.statistics.core.AppInfoUtil;
import com.mivaro.statistics.core.DeviceInfo2;
import com.mivaro.statistics.core.PageTrackManager;
import com.mivaro.statistics.core.RuntimeInfoCollector;
import com.mivaro.statistics.core.executor.TaskExecutor;
import com.mivaro.statistics.logupload.CacheQueueSender;

import java.util.HashMap;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Holds the handler that was the default before this class took over; uncaughtException
     * forwards every crash to it at the end.
     */
    private static Thread.UncaughtExceptionHandler defaultHandler; // default crashHandler
    public static boolean crashHandlingEnabled = false;

    public CrashHandler() {
        //get default handler
        if (defaultHandler == null) {
            // Double-checked locking on the class means that, while no previous handler is saved,
            // only one constructor call captures the current default and replaces it with itself;
            // instances created after that install nothing.
            synchronized (CrashHandler.class) {
                if (defaultHandler == null) {
                    defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
                    Thread.setDefaultUncaughtExceptionHandler(this);
                }
            }
        }
    }

    /**
     * Synchronized, so crashes thrown on several threads at once are recorded one after another
     * rather than interleaved.
     */
    @Override
    public synchronized void uncaughtException(Thread thread, Throwable ex) {
        if (StatisticsCore.getInstance().isCrashEnabled()) {
            try {
                // A report also needs a non-null throwable, reporting switched on, and a sample
                // rate other than zero; otherwise nothing is recorded, but the finally hook and
                // the forward below still run.
                if (ex != null && StatisticsCore.getInstance().isReportEnabled()
                        && StatisticsCore.getInstance().getConfig().getSampleRate() != 0) {
                    boolean canHandle = true;
                    // The strict filter keeps only Error and RuntimeException subclasses, so an
                    // escaping checked exception is passed on without a report.
                    if (StatisticsCore.getInstance().isStrictFilter()) { //Strict Filter
                        canHandle = ex instanceof Error || ex instanceof AndroidRuntimeException || ex instanceof RuntimeException;
                    }

                    if (canHandle) {
                        // The collector is refreshed first because the header lines and setters
                        // below read its static fields, which would otherwise hold stale figures.
                        RuntimeInfoCollector.collectRuntimeInfo();
                        CrashData crashData = new CrashData();
                        crashData.setCreateTime(Codec.timestamp());

                        // Builds a header of key=value lines, with memory in KB, ending in a
                        // dashed separator; the stack trace is appended after it.
                        StringBuilder builder = new StringBuilder(256);
                        builder.append("versionName=").append(AppInfoUtil.getVersionName(StatisticsCore.getContext())).append("\n");
                        builder.append("versionCode=").append(AppInfoUtil.getVersionCode(StatisticsCore.getContext())).append("\n");
                        builder.append("sysCpuRate=").append(RuntimeInfoCollector.systemCpuUsage).append("%\n");
                        builder.append("appCpuRate=").append(RuntimeInfoCollector.appCpuUsage).append("%\n");
                        builder.append("sysTotalMemory=").append(RuntimeInfoCollector.totalMemory).append(" KB\n");
                        builder.append("sysAvailableMemory=").append(RuntimeInfoCollector.systemAvailableMemory).append(" KB\n");
                        builder.append("appMaxAvailableMemory=").append(RuntimeInfoCollector.appMaxMemory).append(" KB\n");
                        builder.append("appUsedMemory=").append(RuntimeInfoCollector.appUsedMemory).append(" KB\n");
                        builder.append("sysAvailableDisk=").append(RuntimeInfoCollector.systemAvailableDisk).append(" KB\n");
                        builder.append("BOARD=").append(Build.BOARD).append("\n");
                        builder.append("BOOTLOADER=").append(Build.BOOTLOADER).append("\n");
                        builder.append("BRAND=").append(Build.BRAND).append("\n");
                        builder.append("CPU_ABI=").append(Build.CPU_ABI).append("\n");
                        builder.append("CPU_ABI2=").append(Build.CPU_ABI2).append("\n");
                        builder.append("DEVICE=").append(Build.DEVICE).append("\n");
                        builder.append("DISPLAY=").append(Build.DISPLAY).append("\n");
                        builder.append("HARDWARE=").append(Build.HARDWARE).append("\n");
                        builder.append("SERIAL=").append(Build.SERIAL).append("\n");
                        builder.append("MANUFACTURER=").append(Build.MANUFACTURER).append("\n");
                        builder.append("FINGERPRINT=").append(Build.FINGERPRINT).append("\n");
                        builder.append("MODEL=").append(Build.MODEL).append("\n");
                        builder.append("PRODUCT=").append(Build.PRODUCT).append("\n");
                        builder.append("TYPE=").append(Build.TYPE).append("\n");
                        builder.append("TAGS=").append(Build.TAGS).append("\n");
                        builder.append("TIME=").append(Build.TIME).append("\n");
                        builder.append("----------\n");
                        String trace = TraceLogger.stackTraceOf(ex);
                        // When the stack trace text is empty, the header is dropped as well and
                        // only an encoded empty string is stored.
                        crashData.setCrash(Codec.encode(TextUtils.isEmpty(trace) ? "" : builder.append(trace).toString()));
                        // The thread dump, logcat and user logs all build large strings, so they
                        // are skipped when the heap is already exhausted.
                        if (!(ex instanceof OutOfMemoryError)) {
                            LogUploadStatus uploadStatus = Codec.collectThreads(false);
                            String dalvikThreads = "DALVIK THREADS (" + uploadStatus.statusCode + "):\n" + uploadStatus.errorMessage;
                            crashData.setOtherThread(Codec.encode(dalvikThreads));
                            crashData.setSystemLog(Codec.encode(SystemUtils.getRecentLogcat()));
                            crashData.setUserCustomLog(Codec.encode(CloudytraceLog.getLogs()));
                        }
                        crashData.setSysRate(RuntimeInfoCollector.systemCpuUsage);
                        crashData.setAppRate(String.valueOf(RuntimeInfoCollector.getAverageRuntime().getMaxValue()));
                        crashData.setAppMemory(RuntimeInfoCollector.appUsedMemory);
                        crashData.setSysMemory(RuntimeInfoCollector.totalMemory);
                        crashData.setFreeMemory(RuntimeInfoCollector.systemAvailableMemory);
                        crashData.setFreeDisk(RuntimeInfoCollector.systemAvailableDisk);
                        crashData.setFreeBattery(RuntimeInfoCollector.batteryLevel);
                        crashData.setCharging(String.valueOf(RuntimeInfoCollector.isCharging));
                        // Index 0 holds the page trace and index 1 the current screen activity.
                        String[] traceList = PageTrackManager.getInstance().getPageTrace();
                        crashData.setTrace(traceList[0]);
                        crashData.setScreenActivity(traceList[1]);
                        crashData.setAppStartTime(StatisticsCore.getInstance().getAppStartTime());
                        crashData.setOrientation(DeviceInfo2.getScreenOrientation(StatisticsCore.getContext()));
                        String previous = StatisticsCore.getInstance().getPrefs().getString("sysAppPreviousVersionName", "");
                        crashData.setPreviousVersion(previous);

                        // The crash is uploaded only when encoding produced non-empty crash text.
                        boolean isCrashNeedUpload = !TextUtils.isEmpty(crashData.getCrash());
                        if (isCrashNeedUpload) {
                            // Queue the crash data, then send the queue
                            Map<String, Object> crashMap = new HashMap<>();
                            crashMap.put("sys_data", StatisticsCore.getInstance().getSysData().toString());
                            crashMap.put("crash_data", crashData.toString());
                            // The record is written to the "sendQueueCrash" queue before the
                            // sender starts, so the sender started below finds it under the same
                            // key.
                            EventLogWriter.saveEventKeyed("sendQueueCrash", crashMap);
                            TraceLogger.error("crashData", crashData.describe());
                        }

                        if (isCrashNeedUpload) {
                            // Sends the queue through the shared executor; this key must match the
                            // one used when saving.
                            TaskExecutor.getInstance().execute(new CacheQueueSender("sendQueueCrash"));
                        }
                    }
                }
            } catch (Throwable e) {
                // If collection itself failed, this logs an "error" event with heap figures in KB
                // plus the original trace, then reports the secondary failure; for example, a
                // totalMemory of 8388608 bytes is logged as 8192.
                String message = "appUsedMemory/appMaxAvailableMemory：" + Runtime.getRuntime().totalMemory() / 1024 + "/" + Runtime.getRuntime().maxMemory() / 1024 + "\n";
                StatisticsCore.getInstance().logEvent("error", "", "CatchCrashUnits", message + TraceLogger.stackTraceOf(ex), false, true);
                TraceLogger.logAndReport("CatchCrashUnits", e, true);
            } finally {
                // Runs whether or not collection succeeded, but only when crash handling is
                // enabled.
                CloudytraceStatisticsProcessor.onKillProcess();
            }
        }
        // Forwards the exception even when reporting is off, so the previously installed handler
        // still sees every uncaught exception.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
