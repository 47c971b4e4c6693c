/*
 * Gathers device and process runtime figures into public static fields and keeps the last 60
 * readings for averaging. initProcessInfo records the process identity and takes a first reading.
 * After that, RuntimeInfoTask runs collectRuntimeInfo, and each call refreshes the fields and adds
 * a RuntimeSample to the shared bounded queue. getAverageRuntime reads a copy of that queue and
 * packs averaged CPU and memory values into a MetricData. Both collection and the battery read
 * take their context from StatisticsCore.getContext().
 */
package com.mivaro.statistics.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.mivaro.statistics.StatisticsCore;
import com.mivaro.statistics.beans.MetricData;
import com.mivaro.statistics.process.ProcessInfo;
import com.mivaro.statistics.tools.Codec;
import com.mivaro.statistics.tools.SystemUtils;
import com.mivaro.statistics.tools.TraceLogger;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

public final class RuntimeInfoCollector {
    public static String ipAddress = "";
    public static String wifiRssi = "";
    public static int networkType = -1;
    public static String batteryLevel = "0.0";
    public static int isCharging = 0;
    public static ProcessInfo processInfo = new ProcessInfo();

    public static String systemCpuUsage;
    public static String appCpuUsage;
    public static String appMaxMemory;
    public static String appUsedMemory;
    public static String totalMemory;
    public static String systemAvailableMemory;
    public static String systemAvailableDisk;

    public static void initProcessInfo(Context context) {
        String curProcessName;
        processInfo.setPackageName(context.getPackageName());
        processInfo.setPid(android.os.Process.myPid());
        curProcessName = null;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> procInfoList = am.getRunningAppProcesses();
            int curPid = android.os.Process.myPid();
            // The process name comes from matching this pid against the running processes and
            // stays null when none matches.
            for (ActivityManager.RunningAppProcessInfo proc : procInfoList) {
                if (proc.pid == curPid) {
                    curProcessName = proc.processName;
                    break;
                }
            }
        }
        processInfo.setProcessName(curProcessName);
        collectRuntimeInfo();
    }

    public static void collectRuntimeInfo() {
        try {
            Context appContext = StatisticsCore.getContext();
            wifiRssi = DeviceInfo2.getWifiRssi(appContext);
            // Network type is read only while it still holds the -1 default, so it is fetched
            // once.
            if (networkType == -1) {
                networkType = DeviceInfo2.getIspMark(appContext);
            }
            readBatteryStatus();
            String[] memData = DeviceInfo2.getMemoryStats();
            appMaxMemory = memData[0];
            appUsedMemory = memData[1];
            totalMemory = memData[2];
            systemAvailableMemory = memData[3];
            // Available disk space is likewise read only while the field is still null.
            if (systemAvailableDisk == null) {
                systemAvailableDisk = SystemUtils.getAvailableStorage();
            }
            float[] cpuData = DeviceInfo2.getCpuUsage();
            // Formatting to two decimals rounds the value, for example 3.14159 becomes "3.14", and
            // the sample below parses these strings back into floats.
            appCpuUsage = String.format(Locale.CHINA, "%.2f", cpuData[0]);
            systemCpuUsage = String.format(Locale.CHINA, "%.2f", cpuData[1]);

            RuntimeSample s = new RuntimeSample();
            s.appCpu = Float.parseFloat(appCpuUsage);
            s.systemCpu = Float.parseFloat(systemCpuUsage);
            // The memory strings must hold whole numbers; otherwise parsing throws, the catch logs
            // and reports the error, and no sample is added even though the fields above were
            // already updated.
            s.systemAvailableMemory = Long.valueOf(systemAvailableMemory);
            s.appUsedMemory = Long.valueOf(appUsedMemory);
            samples.add(s);
            TraceLogger.verbose("RuntimeInfo", s.toString());
        } catch (Throwable e) {
            TraceLogger.logAndReport("Catch.GetRuntimeInfo", e, true);
        }
    }

    /**
     * Holds up to 60 samples; at the 60-second rate set in TaskScheduler, that covers about an
     * hour.
     */
    public final static BoundedQueue<RuntimeSample> samples = new BoundedQueue<>(60);

    public static MetricData getAverageRuntime() {
        MetricData avgRuntime = new MetricData();

        // Works on a copy, so samples added meanwhile do not affect the averaging.
        List<RuntimeSample> samples = RuntimeInfoCollector.samples.toList();
        try {
            String metricCode = StatisticsCore.getInstance().getMetricCode();
            String metricCodeDesc = StatisticsCore.getInstance().getMetricCodeDesc();
            String metricSeq = Codec.generateSequence();
            // With no samples, all three values are 0 and only the name, group, id and total
            // memory are set.
            if (samples.size() == 0) {
                avgRuntime.setMetricName(metricCode);
                avgRuntime.setMetricGroup(metricCodeDesc);
                avgRuntime.setMetricId(metricSeq);
                avgRuntime.setMinValue(0);
                avgRuntime.setMaxValue(0);
                avgRuntime.setAverageValue(0);
                avgRuntime.setMetricDetail(totalMemory);
                return avgRuntime;
            }

            float totalSAppCpu = 0;
            float totalAppCpu = 0;
            float totalAppMemory = 0;
            int count = samples.size();
            for (RuntimeSample s : samples) {
                totalSAppCpu += s.systemCpu;
                totalAppCpu += s.appCpu;
                totalAppMemory += s.appUsedMemory;
            }
            avgRuntime.setMetricName(metricCode);
            avgRuntime.setMetricGroup(metricCodeDesc);
            avgRuntime.setMetricId(metricSeq);
            // The slots are reused: min holds mean system CPU, max holds mean app CPU and average
            // holds mean app used memory. For samples (system 10, app 2, memory 1000) and (20, 4,
            // 3000) they become 15, 3 and 2000.
            avgRuntime.setMinValue(totalSAppCpu / count);
            avgRuntime.setMaxValue(totalAppCpu / count);
            avgRuntime.setAverageValue(totalAppMemory / count);
            avgRuntime.setMetricDetail(totalMemory);
        } catch (Exception e) {
            TraceLogger.logError(e);
        }
        return avgRuntime;
    }

    private static void readBatteryStatus() {
        try {
            Context context = StatisticsCore.getContext();
            // Registering a null receiver for the sticky battery broadcast returns its last intent
            // without keeping a registration.
            Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (batteryIntent != null) {
                int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                double batteryLevelPercent = -1;
                if (level >= 0 && scale > 0) {
                    // For level 45 and scale 100 this gives 45.0; if either extra is missing, the
                    // value stays -1 and is stored as "-1.0".
                    batteryLevelPercent = level * 100.0f / scale;
                }
                RuntimeInfoCollector.batteryLevel = new DecimalFormat("0.0").format(batteryLevelPercent);

                int status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
                // A full battery counts as charging as well.
                if ((status == BatteryManager.BATTERY_STATUS_CHARGING) || (status == BatteryManager.BATTERY_STATUS_FULL)) {
                    RuntimeInfoCollector.isCharging = 1;
                } else {
                    RuntimeInfoCollector.isCharging = 0;
                }
            }
        } catch (Throwable e) {
            TraceLogger.logError(e);
        }
    }

    private static final class RuntimeSample {
        public float systemCpu;
        public float appCpu;
        public long systemAvailableMemory;
        public long appUsedMemory;

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("系统总CPU使用率=").append(systemCpu).append("%");
            sb.append(", 应用CPU使用率=").append(appCpu).append("%");
            // Max memory, total memory and disk come from the static fields as they are when
            // toString runs, not from when this sample was taken.
            sb.append(", 应用最大可用内存=").append(appMaxMemory).append(" KB");
            sb.append(", 应用已用内存=").append(appUsedMemory).append(" KB");
            sb.append(", 系统总内存=").append(totalMemory).append(" KB");
            sb.append(", 系统可用内存=").append(systemAvailableMemory).append(" KB");
            sb.append(", 系统可用磁盘=").append(systemAvailableDisk).append(" KB");
            return sb.toString();
        }
    }
}
