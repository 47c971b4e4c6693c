/*
 * Static helpers that read device, memory, CPU, network and identity details. Most of them catch
 * their own failures and fall back to a default such as "0", "", null or "-". CPU usage is the one
 * multi-step path: getCpuUsage calls readTotalCpuTime, which returns a total and also refreshes
 * the shared cpuTimes fields, then reads cpuTimes.idle right after, so the idle value belongs to
 * the sample just taken. Network checks go through getConnectedType and compare its result with
 * the NetworkType strings. Carrier lookups map the subscriber id prefix to CarrierName labels or
 * numeric marks. Missing permissions are checked with hasPermission and are mostly only logged
 * before the call is tried anyway.
 */
package com.mivaro.statistics.core;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.mivaro.statistics.StatisticsCore;
import com.mivaro.statistics.tools.TraceLogger;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * 设备信息工具类
 */
@SuppressLint("MissingPermission")
public final class DeviceInfo2 {

    // 运营商标识
    public static final class CarrierName {
        /**
         * These fields are public static and not final, so they can be reassigned at runtime;
         * getProvidersName returns whichever value is current.
         */
        public static String mobile = "中国移动";
        public static String telecom = "中国电信";
        public static String unicom = "中国联通";
        public static String other = "其他";
    }

    // 网络类型
    public static final class NetworkType {
        /**
         * An empty string means no active connection. isKnownNetworkType and isNetworkConnected
         * test against this field, so reassigning it changes those checks too.
         */
        public static String none = "";
        public static String twoG = "2G";
        public static String threeG = "3G";
        public static String fourG = "4G";
        /**
         * Ethernet connections are also reported with this label; see getConnectedType.
         */
        public static String wifi = "WIFI";
        public static String other = "其他";
    }

    /**
     * 读取内存信息
     *
     * @return [最大可用内存, 已分配内存, 系统总内存, 系统可用内存]，单位KB
     */
    public static String[] getMemoryStats() {
        // A slot keeps "0" if its reading fails or is skipped, so callers always get four entries.
        String[] memory = {"0", "0", "0", "0"};

        try {
            // Values are in KB through integer division; for example, a maxMemory of 268435456
            // bytes becomes "262144".
            memory[0] = String.valueOf(Runtime.getRuntime().maxMemory() / 1024L);
            memory[1] = String.valueOf(Runtime.getRuntime().totalMemory() / 1024L);
            ActivityManager activityManager = (ActivityManager) StatisticsCore.getContext().getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(info);
                // MemoryInfo.totalMem exists only from API 16, so on older versions slot 2 keeps
                // "0".
                if (Build.VERSION.SDK_INT > 15) {
                    memory[2] = String.valueOf(info.totalMem / 1024L);
                }
                memory[3] = String.valueOf(info.availMem / 1024L);
            }

        } catch (Throwable th) {
            TraceLogger.logError(th);
        }

        return memory;
    }

    /**
     * 读取设备CPU使用率
     *
     * @return 返回当前设备CPU使用率,单位是百分比[APP使用率,系统使用率]
     */
    public static float[] getCpuUsage() {
        // On API 25 and above, sampling is skipped and both figures are zero; the two reader
        // helpers use the same cutoff.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            return new float[]{0f, 0f};
        }
        try {
            // readTotalCpuTime must run before cpuTimes.idle is read, because it overwrites the
            // shared fields that the next line subtracts.
            final long totalCpuBefore = readTotalCpuTime();
            final long appCpuBefore = readProcessCpuTime();
            // Non-idle time for this sample is the total minus idle.
            final long systemCpuBefore = totalCpuBefore - cpuTimes.idle;
            try {
                // The two samples are taken 200 ms apart; an interrupt only shortens the wait and
                // the method carries on.
                Thread.sleep(200);
            } catch (Exception ignored) {
            }
            final long totalCpuAfter = readTotalCpuTime();
            final long appCpuAfter = readProcessCpuTime();
            final long systemCpuAfter = totalCpuAfter - cpuTimes.idle;

            // Example: if the total rises by 1000 ticks and the process time rises by 50, app
            // usage is 5%. System usage is the rise in non-idle time over those same 1000 ticks.
            float appCpuUsage = 100f * ((float) (appCpuAfter - appCpuBefore) / (float) (totalCpuAfter - totalCpuBefore));
            float systemCpuUsage = (float) (systemCpuAfter - systemCpuBefore) / (float) (totalCpuAfter - totalCpuBefore) * 100f;
            // limit the percentage, must in [0f, 100f]
            if (appCpuUsage < 0f) {
                appCpuUsage = 0f;
            } else if (appCpuUsage > 100f) {
                appCpuUsage = 100f;
            }

            if (systemCpuUsage < 0f) {
                systemCpuUsage = 0f;
            } else if (systemCpuUsage > 100f) {
                systemCpuUsage = 100f;
            }

            return new float[]{appCpuUsage, systemCpuUsage};
        } catch (Throwable th) {
            TraceLogger.logError(th);
            return new float[]{0f, 0f};
        }
    }

    /**
     * One shared sample of /proc/stat counters. Every readTotalCpuTime call overwrites it without
     * locking, so overlapping getCpuUsage calls read each other's values.
     */
    static CpuTimes cpuTimes = new CpuTimes();

    /**
     * Holds the first seven counters of the aggregate cpu line; later columns of that line are not
     * read, so getTotal leaves them out.
     */
    private static final class CpuTimes {
        private long user;
        private long nice;
        private long system;
        private long idle;
        private long iowait;
        private long irq;
        private long softirq;

        /**
         * 所有CPU时间
         */
        public final long getTotal() {
            return user + nice + system + idle + iowait + irq + softirq;
        }
    }

    /**
     * 读取系统总的CPU耗时
     */
    private static long readTotalCpuTime() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            return 0;
        }

        try {
            // Only the first line is read, which is the aggregate line covering all CPUs.
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/stat")), 1000);
            String line = reader.readLine();
            reader.close();
            // The aggregate line starts with its label followed by two spaces. Splitting on a
            // single space therefore leaves an empty token at index 1, and the counters start at
            // index 2.
            String[] toks = line.split(" ");
            cpuTimes.user = Long.parseLong(toks[2]);
            cpuTimes.nice = Long.parseLong(toks[3]);
            cpuTimes.system = Long.parseLong(toks[4]);
            cpuTimes.idle = Long.parseLong(toks[5]);
            cpuTimes.iowait = Long.parseLong(toks[6]);
            cpuTimes.irq = Long.parseLong(toks[7]);
            cpuTimes.softirq = Long.parseLong(toks[8]);

            return cpuTimes.getTotal();
        } catch (Throwable th) {
        }

        // On any read or parse failure the last stored counters are summed. A failed sample then
        // repeats the previous total, possibly with only some fields updated.
        return cpuTimes.getTotal();
    }

    /**
     * 读取当前进程的CPU耗时
     */
    private static long readProcessCpuTime() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            return 0;
        }

        try {
            int pid = android.os.Process.myPid();
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + pid + "/stat")), 1000);
            String line = reader.readLine();
            reader.close();
            String[] toks = line.split(" ");
            // Indices 13 to 16 are utime, stime, cutime and cstime. The result counts time spent
            // by the process and by its waited-for children, in the same tick unit as /proc/stat.
            long utime = Long.parseLong(toks[13]) + Long.parseLong(toks[14]) + Long.parseLong(toks[15]);
            return utime + Long.parseLong(toks[16]);
        } catch (Throwable th) {
        }

        // Zero on any failure; getCpuUsage clamps whatever difference results into the range 0 to
        // 100.
        return 0;
    }

    /**
     * Runs a shell command that prints the wlan0 hardware address file and returns the first
     * output line, trimmed. Returns null when the command throws or prints nothing.
     */
    public static String getMacAddress() {
        String macAddress = null;
        InputStreamReader ir = null;
        LineNumberReader input = null;
        try {
            String mStr = "cat /sys/class/net/wlan0/address ";

            String str = "";
            java.lang.Process pp = Runtime.getRuntime().exec(mStr);
            ir = new InputStreamReader(pp.getInputStream());
            input = new LineNumberReader(ir);
            // The loop ends after the first non-null line; a null first read ends it with
            // macAddress still null.
            while (null != str) {
                str = input.readLine();
                if (null != str) {
                    macAddress = str.trim();// 去空格
                    break;
                }
            }
        } catch (Exception ex) {
            TraceLogger.logError("getMac", ex);
        } finally {
            try {
                if (ir != null) {
                    ir.close();
                }
                if (input != null) {
                    input.close();
                }

            } catch (IOException e) {
            }
        }

        return macAddress;
    }

    /**
     * 获取当前发行版本名
     */
    public static String getReleaseVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取当前SDK版本号
     *
     * @return SDK版本号
     */
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 获取用户IP地址
     */
    public static String getUserIp(Context context) {
        // A missing permission is only logged and the WifiManager calls still run; any exception
        // makes the result an empty string.
        if (!hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
            TraceLogger.warn("缺少ACCESS_WIFI_STATE权限");
        }

        String ip = null;
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager.isWifiEnabled()) {
                WifiInfo info = wifiManager.getConnectionInfo();
                int ipAddress = info.getIpAddress();
                // A zero address is treated as no Wi-Fi address, so the interface scan is used
                // instead, just as when Wi-Fi is off.
                if (ipAddress == 0) {
                    ip = getLocalIpAddress();
                } else {
                    // The int stores the address low byte first; for example, 0x0100A8C0 becomes
                    // 192.168.0.1.
                    ip = (ipAddress & 0xFF) + "." + ((ipAddress >> 8) & 0xFF) + "." + ((ipAddress >> 16) & 0xFF) + "." + ((ipAddress >> 24) & 0xFF);
                }
            } else {
                ip = getLocalIpAddress();
            }

        } catch (Exception ex) {
            TraceLogger.logError("getUserIp Exception:", ex);
            ip = "";
        }
        return ip;
    }

    /**
     * Returns the first address, IPv4 or IPv6, that is neither loopback nor link-local, taken in
     * interface enumeration order. Returns an empty string if there is none or on error.
     */
    private static String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface intf = en.nextElement();
                Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Exception ex) {
            TraceLogger.logError("getLocalIpAddress:", ex);
        }
        return "";
    }

    /**
     * 获得设备的identifier
     */
    public static String getDeviceId2(Context context) {
        // Tries the telephony id, then the ANDROID_ID setting, then "-", so the result is never
        // null or empty.
        String deviceId = null;
        // Without READ_PHONE_STATE the telephony lookup is skipped entirely rather than attempted.
        if (hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                deviceId = telephonyManager.getDeviceId();
                // A null id and two fixed placeholder values, compared in lower case, are all
                // treated as having no id.
                if ((deviceId == null) || "0123456789abcdef".equals(deviceId.toLowerCase()) || "000000000000000".equals(deviceId.toLowerCase())) {
                    deviceId = null;
                }
            } catch (Exception e) {
                TraceLogger.logError("getDeviceId", e);
            }
        }

        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // This one fixed ANDROID_ID value is also rejected, which leads to the "-" fallback.
            if ("9774d56d682e549c".equals(deviceId)) {
                deviceId = null;
            }
        }

        if (TextUtils.isEmpty(deviceId)) {
            deviceId = "-";
        }
        return deviceId;
    }

    /**
     * 获得设备的ISP名称
     *
     * @return 手机设备的ISP名称(中国移动等)
     */
    public static String getProvidersName(Context context) {
        // getSystemService is outside the try. Exceptions from getSubscriberId, including a denied
        // permission, are caught and leave IMSI null.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A null IMSI, or one matching none of the prefixes below, gives CarrierName.other.
        String providersName = CarrierName.other;
        if (!hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            TraceLogger.warn("权限错误，请添加权限android.permission.READ_PHONE_STATE");
        }

        String IMSI = null;
        try {
            IMSI = telephonyManager.getSubscriberId();
        } catch (Exception e) {
            TraceLogger.logError("getProvidersName", e);
        }

        if (IMSI != null) {
            // Prefixes 46000 and 46002 both map to the mobile label, 46001 to unicom and 46003 to
            // telecom; getIspMark uses the same table with numbers.
            if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
                providersName = CarrierName.mobile;
            } else if (IMSI.startsWith("46001")) {
                providersName = CarrierName.unicom;
            } else if (IMSI.startsWith("46003")) {
                providersName = CarrierName.telecom;
            }
        }
        return providersName;
    }

    /**
     * 获得设备的ISP标志
     *
     * @return 手机设备的ISP标志(-1:未知;1:中国移动;2:中国联通;3:中国电信;)
     */
    public static int getIspMark(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (!hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            TraceLogger.warn("权限错误，请添加权限android.permission.READ_PHONE_STATE");
        }

        String IMSI = null;
        try {
            IMSI = telephonyManager.getSubscriberId();
        } catch (Exception e) {
            TraceLogger.logError("getISPMark", e);
        }

        // Uses the same prefix table as getProvidersName; a null IMSI or an unmatched prefix gives
        // -1.
        if (IMSI == null) {
            return -1;
        } else if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
            return 1;
        } else if (IMSI.startsWith("46001")) {
            return 2;
        } else if (IMSI.startsWith("46003")) {
            return 3;
        } else {
            return -1;
        }
    }

    /**
     * 获得设备的型号
     *
     * @return 手机设备的型号如MI 2S
     */
    public static String getPhoneModel() {
        String model = Build.MODEL;
        String company = Build.MANUFACTURER;
        // Joins manufacturer and model with one space, manufacturer first.
        return company + " " + model;
    }

    /**
     * 获取制造商
     *
     * @return 手机制造商(小米等)
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 获取当前构建的内部版本号
     */
    public static String getBuildDisplay() {
        return Build.DISPLAY;
    }

    /**
     * Returns width and height in pixels as "WxH", or an empty string when WindowManager is
     * missing or any error occurs.
     */
    public static String getScreenResolution(Context context) {
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                Display display = wm.getDefaultDisplay();
                Point point = new Point();
                // getRealSize is not available below API 17, so getSize is used there and may
                // leave out system decoration; from API 17 the full physical size is taken.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    display.getSize(point);
                } else {
                    display.getRealSize(point);
                }
                // If either dimension is zero, DisplayMetrics is used instead.
                if (point.x != 0 && point.y != 0) {
                    return point.x + "x" + point.y;
                }

                DisplayMetrics dm = new DisplayMetrics();
                display.getMetrics(dm);
                return dm.widthPixels + "x" + dm.heightPixels;
            }

        } catch (Throwable th) {
            TraceLogger.logError(th);
        }

        return "";
    }

    /**
     * Parses the "WxH" string. A width greater than the height gives the landscape label; anything
     * else, including a square screen or an empty resolution, gives the portrait label. For
     * example, "1920x1080" is landscape.
     */
    public static String getScreenOrientation(Context context) {
        String screenResolution = getScreenResolution(context);
        String orientation;
        if (!TextUtils.isEmpty(screenResolution)) {
            String[] split = screenResolution.split("x");
            if (Integer.valueOf(split[0]) > Integer.valueOf(split[1])) {
                orientation = "横屏";
            } else {
                orientation = "竖屏";
            }
        } else {
            orientation = "竖屏";
        }
        return orientation;
    }

    /**
     * 是否是可识别的网络类型
     */
    public static boolean isKnownNetworkType(String networkType) {
        // Returns true for any value other than NetworkType.none, including null.
        return !NetworkType.none.equals(networkType);
    }

    /**
     * 判断网络是否连接
     */
    public static boolean isNetworkConnected(Context context) {
        return !NetworkType.none.equals(getConnectedType(context));
    }

    /**
     * 是否Wifi网络
     */
    public static boolean isWifiType(String networkType) {
        return NetworkType.wifi.equals(networkType);
    }

    /**
     * 当前网络是否WIFI网络
     */
    public static boolean isWifiConnected(Context context) {
        return NetworkType.wifi.equals(getConnectedType(context));
    }

    /**
     * 获取当前Wifi的SSID
     */
    public static String getWifiSsid(Context context) {
        String ssid = "";
        // Unlike most methods here, a missing ACCESS_WIFI_STATE returns the empty string without
        // querying WifiManager.
        if (!hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
            TraceLogger.warn("权限错误，请添加权限" + Manifest.permission.ACCESS_WIFI_STATE);
            return ssid;
        }

        WifiManager wifiMng = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiMng != null) {
            WifiInfo wifiInfo = wifiMng.getConnectionInfo();
            if (wifiInfo != null) {
                ssid = wifiInfo.getSSID();
            }
        }
        return ssid;
    }

    /**
     * 获取当前Wifi的Rssi
     */
    public static String getWifiRssi(Context context) {
        String strength = "";
        try {
            WifiManager wifiMng = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiMng.getConnectionInfo();
            // Appending the int to "" turns it into text; on any failure the result stays empty.
            strength += info.getRssi();
        } catch (Exception ex) {
            TraceLogger.logError("getWifiStrength", ex);
        }
        return strength;
    }

    /**
     * 获取当前网络类型
     */
    public static String getConnectedType(Context context) {
        // Stays none when there is no active network, when it is neither connected nor connecting,
        // or when an exception is thrown.
        String type = NetworkType.none;
        // A missing permission is only logged. If the lookup then throws SecurityException, it is
        // caught below and the result stays none.
        if (!hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
            TraceLogger.warn("权限错误，请添加权限" + Manifest.permission.ACCESS_NETWORK_STATE);
        }

        ConnectivityManager connManager;
        try {
            connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = connManager.getActiveNetworkInfo();

            if (activeNetInfo != null && activeNetInfo.isConnectedOrConnecting()) {
                switch (activeNetInfo.getType()) {
                    case ConnectivityManager.TYPE_WIFI:
                    // Ethernet is reported with the same WIFI label as Wi-Fi.
                    case ConnectivityManager.TYPE_ETHERNET:
                        type = NetworkType.wifi;
                        break;
                    case ConnectivityManager.TYPE_MOBILE:
                        // Mobile subtypes are grouped into 2G, 3G, and LTE as 4G; any subtype not
                        // listed here, including newer ones, becomes other.
                        switch (activeNetInfo.getSubtype()) {
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                            case TelephonyManager.NETWORK_TYPE_IDEN:
                                type = NetworkType.twoG;
                                break;
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                                type = NetworkType.threeG;
                                break;
                            case TelephonyManager.NETWORK_TYPE_LTE:
                                type = NetworkType.fourG;
                                break;
                            default:
                                type = NetworkType.other;
                                break;
                        }
                        break;
                    default:
                        type = NetworkType.other;
                        break;
                }

            }
        } catch (SecurityException e) {
            TraceLogger.error("权限错误，请添加权限" + Manifest.permission.ACCESS_NETWORK_STATE);
        } catch (Exception e) {
            TraceLogger.logError("getConnectedType", e);
        }
        return type;
    }

    /**
     * Returns true only when the check reports granted; an exception during the check is logged
     * and counts as not granted.
     */
    private static boolean hasPermission(Context context, String permStr) {
        try {
            return PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, permStr);
        } catch (Exception e) {
            TraceLogger.logError(e);
        }
        return false;
    }
}
