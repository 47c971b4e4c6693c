package com.mivaro.statistics.tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.mivaro.statistics.StatisticsCore;
import com.mivaro.statistics.beans.ErrorRecordEntry;
import com.mivaro.statistics.beans.HttpInformationEntry;
import com.mivaro.statistics.beans.LogUploadStatus;
import com.mivaro.statistics.beans.NetworkDiagnosisData;
import com.mivaro.statistics.core.PageTrackManager;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.SSLException;

/**
 * 埋点组件的通用工具：时间、编码、标识、过滤与线程信息
 */
public final class Codec {

    private static final String TAG = "Codec";
    private static final AtomicLong SEQUENCE = new AtomicLong();
    /** 最近一次 ANR 上报时间，同一 ANR 不重复上报 */
    private static long anrReportedAt;
    /** 网络诊断：同一 hostId 的最小间隔（毫秒） */
    private static final long NETCHECK_INTERVAL = 5 * 60 * 1000L;
    private static final Map<String, Long> netcheckTimes = new HashMap<>();

    private Codec() {
    }

    /*------------------- 时间 -------------------*/

    /** 当前时间，毫秒数的字符串 */
    public static String currentTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String currentTimestamp() {
        return currentTime();
    }

    public static String getTimestamp() {
        return currentTime();
    }

    public static String timestamp() {
        return currentTime();
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static long nowMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 调用方给出的时间：负数（未打点）保持为 -1，其余按毫秒原样使用
     */
    public static long convertTime(long time) {
        return time < 0 ? -1 : time;
    }

    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(millis));
    }

    public static String getFormattedTime() {
        return formatTime(System.currentTimeMillis());
    }

    /** 自定义日志的行前缀：时间 */
    public static String logPrefix() {
        return new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
    }

    /** 日志压缩包的文件名前缀 */
    public static String fileNamePrefix() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }

    /*------------------- 标识 -------------------*/

    public static String newEventId() {
        return currentTime() + "_" + SEQUENCE.incrementAndGet();
    }

    public static String generateSequence() {
        return String.valueOf(SEQUENCE.incrementAndGet());
    }

    /** 页面轨迹中的时间戳 */
    public static String generateStamp() {
        return currentTime();
    }

    public static String getDeviceId() {
        return getDeviceId(StatisticsCore.getContext());
    }

    public static String getDeviceId(Context context) {
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(id) ? "" : id;
    }

    public static String getAppVersion() {
        Context context = StatisticsCore.getContext();
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** 页面标识：View 所在页面的类名 */
    public static String getPageSource(View view) {
        return view == null ? "" : view.getContext().getClass().getCanonicalName();
    }

    public static String getPageKey(Object view) {
        return view instanceof View ? getPageSource((View) view) : String.valueOf(view);
    }

    public static String hashOf(String value) {
        if (value == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return String.valueOf(value.hashCode());
        }
    }

    /*------------------- 编码 -------------------*/

    /** URL 编码（UTF-8），null 为 "" */
    public static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    public static String encodeUrl(String url) {
        return encode(url);
    }

    /** URL 解码，失败时原样返回 */
    public static String decode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    /** Base64 编码 */
    public static String encode(byte[] bytes) {
        return bytes == null ? "" : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /** Base64 解码 */
    public static byte[] decodeBytes(String value) {
        return Base64.decode(value, Base64.NO_WRAP);
    }

    /** 键值对编码为 JSON 后 URL 编码 */
    public static String encode(Map<String, ?> map) {
        return encode(encodeMap(map));
    }

    public static String encodeMap(Map<?, ?> map) {
        JSONObject json = new JSONObject();
        if (map != null) {
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                try {
                    json.put(String.valueOf(entry.getKey()), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
                } catch (Exception ignore) {
                    // 键为字符串，不会失败
                }
            }
        }
        return json.toString();
    }

    /**
     * 自定义数据的值：Map 编为 JSON，其余取字符串；结果 URL 编码
     */
    public static String encodeValue(Object value, String type) {
        if (value == null) {
            return "";
        }
        if (value instanceof Map) {
            return encode(encodeMap((Map<?, ?>) value));
        }
        return encode(String.valueOf(value));
    }

    /** 日志文件上传随带的数据：上下文包名与调用方数据 */
    public static String encodeWithContext(Context context, Object data) {
        Map<String, Object> map = new HashMap<>();
        map.put("package", context == null ? "" : context.getPackageName());
        map.put("data", data == null ? "" : String.valueOf(data));
        return encodeMap(map);
    }

    /*------------------- URL 与过滤 -------------------*/

    public static boolean isHttpUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /** 去掉查询参数与锚点 */
    public static String normalizeUrl(String url) {
        if (url == null) {
            return "";
        }
        int cut = url.length();
        int q = url.indexOf('?');
        int h = url.indexOf('#');
        if (q >= 0) {
            cut = q;
        }
        if (h >= 0 && h < cut) {
            cut = h;
        }
        return url.substring(0, cut);
    }

    /**
     * 是否监控该请求：组件开启，且不是埋点组件自己的上传地址
     */
    public static boolean isMonitoredUrl(String url) {
        if (!StatisticsCore.getInstance().isEnabled() || !isHttpUrl(url)) {
            return false;
        }
        String own = StatisticsCore.getInstance().getHttpUploader().getBaseUrl();
        return TextUtils.isEmpty(own) || !url.startsWith(own);
    }

    public static boolean isCollectEnabled() {
        return StatisticsCore.getInstance().isEnabled() && StatisticsCore.getInstance().getPerfMetrics().isEnabled();
    }

    /** 页面错误记录：没有地址的不上报 */
    public static boolean isFiltered(ErrorRecordEntry record) {
        return record == null || TextUtils.isEmpty(record.getFailingUrl()) && TextUtils.isEmpty(record.getResourceContent());
    }

    /** 请求记录：没有地址或是组件自己的上传请求不上报 */
    public static boolean isFiltered(HttpInformationEntry entry) {
        return entry == null || isIgnored(entry);
    }

    public static boolean isIgnored(HttpInformationEntry entry) {
        return entry == null || !isMonitoredUrl(entry.getRequestHostUrl());
    }

    /** WebView 错误码映射为错误类型：1 域名解析，2 连接，3 超时，4 证书，9 其他 */
    public static int toErrorType(int errorCode) {
        switch (errorCode) {
            case -2:
                return 1;
            case -6:
                return 2;
            case -8:
                return 3;
            case -11:
                return 4;
            default:
                return 9;
        }
    }

    /** 请求异常写入记录：异常类型与信息 */
    public static void fillException(HttpInformationEntry entry, IOException e) {
        if (entry == null || e == null) {
            return;
        }
        String code;
        if (e instanceof UnknownHostException) {
            code = "1";
        } else if (e instanceof ConnectException) {
            code = "2";
        } else if (e instanceof SocketTimeoutException) {
            code = "3";
        } else if (e instanceof SSLException) {
            code = "4";
        } else {
            code = "9";
        }
        entry.setExceptionCode(code);
        entry.setExceptionMessage(e.getClass().getSimpleName() + ": " + e.getMessage());
    }

    /** DNS 解析结果写入记录 */
    public static void fillDnsInfo(List<InetAddress> addresses, HttpInformationEntry entry) {
        if (addresses == null || entry == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (InetAddress address : addresses) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(address.getHostAddress());
        }
        entry.setRemoteIp(sb.toString());
    }

    /** WebView 注入脚本：assets 中的脚本作为 javascript: 地址 */
    public static String loadScript(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return "javascript:" + out.toString("UTF-8");
        } catch (IOException e) {
            TraceLogger.warn(TAG, "no script " + name);
            return "javascript:void(0)";
        }
    }

    /*------------------- 网络诊断 -------------------*/

    /**
     * 网络诊断数据入队上传；同一 hostId 在间隔内只上传一次，除非数据要求忽略间隔
     */
    public static boolean dispatchNetcheck(NetworkDiagnosisData data) {
        if (data == null) {
            return false;
        }
        String key = data.toString();
        long now = System.currentTimeMillis();
        synchronized (netcheckTimes) {
            Long last = netcheckTimes.get(key);
            if (!data.ignoreInterval() && last != null && now - last < NETCHECK_INTERVAL) {
                return false;
            }
            netcheckTimes.put(key, now);
        }
        StatisticsCore.getInstance().addCustomData("netcheck", "", "diagnosis", data.toString(), true, true);
        return true;
    }

    /*------------------- 生命周期日志 -------------------*/

    public static void logResumeEvent() {
        TraceLogger.verbose(TAG, "resume " + PageTrackManager.getInstance().getCurrentPageName());
    }

    public static void logPauseEvent() {
        TraceLogger.verbose(TAG, "pause " + PageTrackManager.getInstance().getCurrentPageName());
    }

    /** UC WebView 页面退出时是否通知：组件开启时 */
    public static boolean shouldNotifyQuit() {
        return StatisticsCore.getInstance().isEnabled();
    }

    /*------------------- 卡顿与 ANR -------------------*/

    public static boolean isJankMonitorEnabled() {
        return StatisticsCore.getInstance().isEnabled() && StatisticsCore.getInstance().getPerfMetrics().isJankEnabled();
    }

    /** ANR 监控：开启且距上次上报超过一分钟 */
    public static boolean isAnrMonitorEnabled() {
        return StatisticsCore.getInstance().isEnabled() && StatisticsCore.getInstance().getPerfMetrics().isAnrEnabled()
                && System.currentTimeMillis() - anrReportedAt > 60 * 1000L;
    }

    public static void markAnrReported() {
        anrReportedAt = System.currentTimeMillis();
    }

    /**
     * 主线程堆栈：[0] 栈顶方法（作为键），[1] 完整堆栈
     */
    public static String[] getMainThreadStackInfo() {
        StackTraceElement[] stack = Looper.getMainLooper().getThread().getStackTrace();
        if (stack == null || stack.length == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement element : stack) {
            sb.append("\tat ").append(element.toString()).append("\n");
        }
        return new String[]{stack[0].toString(), sb.toString()};
    }

    /**
     * 线程信息：statusCode 为线程数，errorMessage 为各线程堆栈；mainOnly 时只取主线程
     */
    public static LogUploadStatus collectThreadInfo(boolean mainOnly) {
        LogUploadStatus status = new LogUploadStatus();
        StringBuilder sb = new StringBuilder();
        int count = 0;
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            Thread thread = entry.getKey();
            if (mainOnly && thread != Looper.getMainLooper().getThread()) {
                continue;
            }
            count++;
            sb.append("\"").append(thread.getName()).append("\" tid=").append(thread.getId()).append(" ")
                    .append(thread.getState()).append("\n");
            for (StackTraceElement element : entry.getValue()) {
                sb.append("\tat ").append(element.toString()).append("\n");
            }
            sb.append("\n");
        }
        status.isEnabled = true;
        status.statusCode = count;
        status.errorMessage = sb.toString();
        return status;
    }

    public static LogUploadStatus collectThreads(boolean mainOnly) {
        return collectThreadInfo(mainOnly);
    }
}
