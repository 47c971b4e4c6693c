package com.mivaro.statistics;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.mivaro.statistics.beans.AppLaunchData;
import com.mivaro.statistics.beans.CommonInfo;
import com.mivaro.statistics.beans.FstData;
import com.mivaro.statistics.beans.PerfData;
import com.mivaro.statistics.core.ActivityLifecycleMonitor;
import com.mivaro.statistics.core.AppInfoUtil;
import com.mivaro.statistics.core.DeviceInfo2;
import com.mivaro.statistics.core.RuntimeInfoCollector;
import com.mivaro.statistics.core.TaskScheduler;
import com.mivaro.statistics.core.executor.TaskExecutor;
import com.mivaro.statistics.http.HttpUploader;
import com.mivaro.statistics.logupload.CacheQueueSender;
import com.mivaro.statistics.monitor.HttpInfoRecorder;
import com.mivaro.statistics.perf.PerfMetrics;
import com.mivaro.statistics.tools.Codec;
import com.mivaro.statistics.tools.CrashHandler;
import com.mivaro.statistics.tools.EventLogWriter;
import com.mivaro.statistics.tools.KeyValueStore;
import com.mivaro.statistics.tools.LocationHelper;
import com.mivaro.statistics.tools.TraceLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;

/**
 * 埋点组件核心：持有组件配置与各类数据队列。数据先在内存队列中累积，达到条数、切到后台或
 * 调用方要求即时发送时，按队列写入数据库（EventLogWriter），再由 CacheQueueSender 逐条上传。
 * 所有数据任务在 TaskExecutor 的串行线程上执行。
 */
public final class StatisticsCore implements ActivityLifecycleMonitor.Listener {

    /** 内存队列满多少条时写库并上传 */
    private static final int QUEUE_LIMIT = 20;

    /** 数据库中可能有待上传记录的队列 */
    static final String[] QUEUES = {"sendQueueCustom", "sendQueueBusi", "sendQueueBusiJson", "sendQueueFst",
            "sendQueueMiniProgramError", "sendQueueLaunch", "sendQueuePerf", "sendQueueHttp", "sendQueueHttpError",
            "sendQueueWebView", "sendQueueWebRequest", "sendQueueErrorJson", "sendQueueAjax", "sendQueueCrash",
            "sendQueueAnr", "sendQueueAdr", "sendQueueSysInfo", "sendQueueJsError", "sendQueueNativeCrash"};

    private static StatisticsCore instance;

    /** 应用上下文，init 时设置 */
    public static Context appContext;

    /*------------------- 配置（ConfigInitTask 写入） -------------------*/
    boolean updateRatio = true;
    String appKey;
    String channel;
    boolean locationEnabled = true;
    String serverEnv = "1";
    boolean catchCrash = true;
    boolean catchFatalException;
    boolean catchNativeCrash = true;
    boolean miniProgramFilter = true;
    CloudytraceListener listener;
    ManuallySpecifyListener manuallySpecifyListener;
    Handler handler;
    ExecutorService executor;

    /*------------------- 运行状态 -------------------*/
    private volatile boolean initialized;
    private final long appStartTime = System.currentTimeMillis();
    /** 最近一次切到前台 / 后台的时间（Codec.currentTime 格式） */
    String startTime = "";
    String endTime = "";
    /** 最近一次切到后台的时刻（毫秒） */
    long lastPauseMillis;
    /** 小程序异常是否去重 */
    boolean deduplicate = true;
    private long logFileCacheSize = 50L * 1024 * 1024;
    private String metricCode = "";
    private String metricCodeDesc = "";

    /*------------------- 数据队列 -------------------*/
    final List<String> customQueue = Collections.synchronizedList(new ArrayList<String>());
    final List<String> busiQueue = Collections.synchronizedList(new ArrayList<String>());
    final List<Object> busiJsonQueue = Collections.synchronizedList(new ArrayList<Object>());
    final List<Object> busiExceptionHistory = new ArrayList<>();
    final List<String> fstDataList = Collections.synchronizedList(new ArrayList<String>());
    final List<Object> miniProgramErrQueue = Collections.synchronizedList(new ArrayList<Object>());
    final List<AppLaunchData> appLaunchList = Collections.synchronizedList(new ArrayList<AppLaunchData>());
    final List<PerfData> perfDataList = Collections.synchronizedList(new ArrayList<PerfData>());
    final FstCache fstCache = new FstCache();
    /** 待发送的数据（键为队列名），ResumeTask 时经 SendMapTask 发送 */
    private final Map<String, Map<String, Object>> pendingMaps = new HashMap<>();

    private final Config config = new Config();
    private final SamplingConfig samplingConfig = new SamplingConfig();
    private final PerfMetrics perfMetrics = new PerfMetrics();
    private final Sender sender = new Sender();
    private KeyValueStore keyValueStore;
    private CommonInfo commonInfo;
    private HttpUploader httpUploader;

    private StatisticsCore() {
    }

    public static synchronized StatisticsCore getInstance() {
        if (instance == null) {
            instance = new StatisticsCore();
        }
        return instance;
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * 初始化：保存应用上下文并打开存储
     */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        StatisticsCore core = getInstance();
        if (core.keyValueStore == null) {
            core.keyValueStore = new KeyValueStore(appContext);
        }
    }

    /**
     * 在任务线程上应用组件配置
     */
    public void configure(CloudytraceStatisticsProcessor.Build build) {
        TraceLogger.enabled = build.isDebug;
        TaskExecutor.getHandler().post(new ConfigInitTask(this, build));
    }

    /**
     * 配置完成后启动生命周期之外的核心服务：公共信息、崩溃捕获
     */
    static void startCoreServices() {
        StatisticsCore core = getInstance();
        core.commonInfo = core.buildCommonInfo();
        core.httpUploader = new HttpUploader(core.serverEnv, core.appKey);
        if (core.catchCrash) {
            new CrashHandler();
        }
        core.initialized = true;
    }

    /**
     * 配置收尾：记录版本、请求定位，并把上次遗留在库中的数据上传
     */
    static void runInitFollowUp(StatisticsCore core) {
        String version = AppInfoUtil.getVersionName(appContext);
        String previous = core.keyValueStore.getString("sysAppVersionName", "");
        if (!TextUtils.equals(previous, version)) {
            core.keyValueStore.putString("sysAppPreviousVersionName", previous);
            core.keyValueStore.putString("sysAppVersionName", version);
        }
        if (TextUtils.isEmpty(core.keyValueStore.getString("sysDeviceID", ""))) {
            core.keyValueStore.putString("sysDeviceID", Codec.getDeviceId(appContext));
        }
        LocationHelper.requestLocation();
        core.sendAllQueues();
    }

    private CommonInfo buildCommonInfo() {
        CommonInfo info = new CommonInfo(appKey, AppInfoUtil.getVersionName(appContext), "android",
                android.os.Build.MANUFACTURER, android.os.Build.VERSION.RELEASE, android.os.Build.MODEL,
                Codec.getDeviceId(appContext), DeviceInfo2.getUserIp(appContext),
                keyValueStore.getString("locationProvince", ""), keyValueStore.getString("locationCity", ""),
                DeviceInfo2.getConnectedType(appContext), "", keyValueStore.getString("userId", ""), channel,
                "2.0", keyValueStore.getString("locationCode", ""), DeviceInfo2.getScreenResolution(appContext),
                AppInfoUtil.getAppName(appContext), String.valueOf(AppInfoUtil.getVersionCode(appContext)),
                appContext.getPackageName(), android.os.Build.DISPLAY, "0",
                String.valueOf(android.os.Build.VERSION.SDK_INT), keyValueStore.getString("longitude", ""),
                keyValueStore.getString("latitude", ""), keyValueStore.getString("locationCountry", ""),
                keyValueStore.getString("locationStreet", ""), keyValueStore.getString("userLevel", ""),
                keyValueStore.getString("isSuper", ""), "1");
        return info;
    }

    /*------------------- 前后台 -------------------*/

    @Override
    public void onForeground() {
        getHandler().post(new ResumeTask(this));
    }

    @Override
    public void onBackground() {
        getHandler().post(new PauseTask(this));
    }

    /*------------------- 开关与配置 -------------------*/

    /** 组件已初始化且未被服务端关闭 */
    public boolean isEnabled() {
        return initialized && config.isCollectEnabled();
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * 网络请求数据的采集开关：调用方以 true 作为采集网络数据的条件
     */
    public boolean isDisabled() {
        return isEnabled() && config.isHttpCollectEnabled();
    }

    public boolean isReportEnabled() {
        return isEnabled();
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    public boolean isCrashEnabled() {
        return catchCrash;
    }

    /** 严格过滤：只上报致命异常之外的崩溃由 catchFatalException 决定 */
    public boolean isStrictFilter() {
        return !catchFatalException;
    }

    public boolean isMaaEnabled() {
        return isEnabled() && config.isMaaEnabled();
    }

    public boolean isMinutePollEnabled() {
        return isEnabled() && config.getMinutePollInterval() > 0;
    }

    public boolean isUrgentLogSampled() {
        return samplingConfig.isUrgentLogSampled();
    }

    public boolean isNormalLogSampled() {
        return samplingConfig.isNormalLogSampled();
    }

    public Config getConfig() {
        return config;
    }

    public SamplingConfig getSamplingConfig() {
        return samplingConfig;
    }

    public PerfMetrics getPerfMetrics() {
        return perfMetrics;
    }

    public void setServerEnv(int env) {
        serverEnv = String.valueOf(env);
        if (httpUploader != null) {
            httpUploader = new HttpUploader(serverEnv, appKey);
        }
    }

    public void setLogFileCacheSize(long sizeLimit) {
        if (sizeLimit > 0) {
            logFileCacheSize = sizeLimit;
        }
    }

    public long getCacheMaxSize() {
        return logFileCacheSize;
    }

    public String getAppStartTime() {
        return String.valueOf(appStartTime);
    }

    public String getMetricCode() {
        return metricCode;
    }

    public String getMetricCodeDesc() {
        return metricCodeDesc;
    }

    /*------------------- 存储与公共信息 -------------------*/

    public KeyValueStore getKeyValueStore() {
        return keyValueStore;
    }

    public KeyValueStore getDatabase() {
        return keyValueStore;
    }

    public KeyValueStore getStorage() {
        return keyValueStore;
    }

    public KeyValueStore getStore() {
        return keyValueStore;
    }

    public KeyValueStore getPrefs() {
        return keyValueStore;
    }

    public HttpUploader getHttpUploader() {
        if (httpUploader == null) {
            httpUploader = new HttpUploader(serverEnv, appKey);
        }
        return httpUploader;
    }

    /**
     * 公共信息，用户、位置等取存储中的最新值
     */
    public CommonInfo getCommonInfoManager() {
        if (commonInfo == null) {
            commonInfo = appContext == null ? new CommonInfo() : buildCommonInfo();
        }
        commonInfo.setUserId(keyValueStore == null ? "" : keyValueStore.getString("userId", ""));
        if (keyValueStore != null) {
            commonInfo.setUserLevel(keyValueStore.getString("userLevel", ""));
            commonInfo.setIsSuper(keyValueStore.getString("isSuper", ""));
            commonInfo.setProvince(keyValueStore.getString("locationProvince", ""));
            commonInfo.setCity(keyValueStore.getString("locationCity", ""));
            commonInfo.setLocationCode(keyValueStore.getString("locationCode", ""));
            commonInfo.setCountry(keyValueStore.getString("locationCountry", ""));
            commonInfo.setStreet(keyValueStore.getString("locationStreet", ""));
            commonInfo.setLongitude(keyValueStore.getString("longitude", ""));
            commonInfo.setLatitude(keyValueStore.getString("latitude", ""));
        }
        return commonInfo;
    }

    public CommonInfo getSysData() {
        return getCommonInfoManager();
    }

    public CommonInfo getSystemData() {
        return getCommonInfoManager();
    }

    public CommonInfo getAppInfo() {
        return getCommonInfoManager();
    }

    public Handler getHandler() {
        if (handler == null) {
            handler = TaskExecutor.getHandler();
        }
        return handler;
    }

    public Sender getSender() {
        return sender;
    }

    /** 待上传的队列名 */
    public List<String> getRecordList() {
        List<String> list = new ArrayList<>();
        Collections.addAll(list, QUEUES);
        list.add("sendQueueLogFile");
        return list;
    }

    /*------------------- 数据收集 -------------------*/

    /**
     * 自定义数据
     *
     * @param checkEnabled 组件关闭时是否丢弃
     * @param urgent       是否立即发送
     */
    public void addCustomData(String eventName, String subEventName, String key, Object value, boolean checkEnabled,
                              boolean urgent) {
        if (checkEnabled && !isEnabled()) {
            return;
        }
        getHandler().post(new CustomDataTask(this, eventName, subEventName, key, value, urgent));
    }

    public void logEvent(String eventName, String subEventName, String key, Object value, boolean checkEnabled,
                         boolean urgent) {
        addCustomData(eventName, subEventName, key, value, checkEnabled, urgent);
    }

    /**
     * 模块启动耗时打点开始，返回后续打点使用的 id
     */
    public String startModule(String moduleId, String traceName) {
        if (!isEnabled() || TextUtils.isEmpty(moduleId)) {
            return "";
        }
        String id = moduleId + "_" + Codec.generateSequence();
        fstCache.put(new FstData(moduleId, traceName, Codec.nowMillis(), id));
        return id;
    }

    /*------------------- 发送 -------------------*/

    boolean hasPendingEvents() {
        synchronized (pendingMaps) {
            return !pendingMaps.isEmpty();
        }
    }

    void processPendingEvents() {
        List<String> keys;
        synchronized (pendingMaps) {
            keys = new ArrayList<>(pendingMaps.keySet());
        }
        for (String key : keys) {
            new SendMapTask(this, key).run();
        }
    }

    /**
     * 登记一份待发送的数据，下次切回前台时发送
     */
    public void putPendingMap(String key, Map<String, Object> map) {
        synchronized (pendingMaps) {
            pendingMaps.put(key, map);
        }
    }

    static Map takePendingMap(StatisticsCore core, String key) {
        synchronized (core.pendingMaps) {
            return core.pendingMaps.remove(key);
        }
    }

    /**
     * 内存队列写入数据库（每个非空队列一条记录）
     */
    void persistState() {
        persist("sendQueueCustom", customQueue);
        persist("sendQueueBusi", busiQueue);
        persist("sendQueueBusiJson", busiJsonQueue);
        persist("sendQueueFst", fstDataList);
        persist("sendQueueMiniProgramError", miniProgramErrQueue);
        persist("sendQueueLaunch", appLaunchList);
        persist("sendQueuePerf", perfDataList);
    }

    /**
     * 内存队列写库后，上传库中所有队列
     */
    void sendAllQueues() {
        persistState();
        for (String queue : QUEUES) {
            if (!"sendQueueNativeCrash".equals(queue)) {
                getExecutor().execute(new CacheQueueSender(queue));
            }
        }
    }

    /**
     * 指定队列写库并上传
     */
    void sendQueue(String queue) {
        List<?> list = queueOf(queue);
        if (list != null) {
            persist(queue, list);
        }
        getExecutor().execute(new CacheQueueSender(queue));
    }

    private List<?> queueOf(String queue) {
        switch (queue) {
            case "sendQueueCustom":
                return customQueue;
            case "sendQueueBusi":
                return busiQueue;
            case "sendQueueBusiJson":
                return busiJsonQueue;
            case "sendQueueFst":
                return fstDataList;
            case "sendQueueMiniProgramError":
                return miniProgramErrQueue;
            case "sendQueueLaunch":
                return appLaunchList;
            case "sendQueuePerf":
                return perfDataList;
            default:
                return null;
        }
    }

    /**
     * 队列内容（以 "#@#" 连接）连同公共信息与前台时段写为一条记录，并清空队列
     */
    private void persist(String queue, List<?> list) {
        String content;
        synchronized (list) {
            if (list.isEmpty()) {
                return;
            }
            StringBuilder sb = new StringBuilder();
            for (Object item : list) {
                if (sb.length() > 0) {
                    sb.append("#@#");
                }
                sb.append(item);
            }
            content = sb.toString();
            list.clear();
        }
        save(queue, content);
    }

    private void save(String queue, String content) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("sys_data", getSysData().toString());
        fields.put("time_data", keyValueStore.getString("time_data", ""));
        EventLogWriter.saveEvent(queue, content, fields);
    }

    private ExecutorService getExecutor() {
        if (executor == null) {
            executor = TaskExecutor.getExecutor();
        }
        return executor;
    }

    /**
     * 网络、页面数据满额时由采集方调用：2 请求，3 请求错误，6 错误 JSON
     */
    public void upload(int what) {
        getHandler().sendEmptyMessage(what);
    }

    /**
     * WebView 数据满额时由 JS 桥调用：4 页面性能，5 页面请求，7 Ajax 日志
     */
    public void dispatchTask(int what) {
        getHandler().sendEmptyMessage(what);
    }

    /**
     * 上传前刷新公共信息（原生崩溃逐个上传前调用）
     */
    public void prepareUpload() {
        if (appContext != null && keyValueStore != null) {
            commonInfo = buildCommonInfo();
        }
    }

    /**
     * 任务线程上的消息：把对应的采集列表写库并上传
     */
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                drain("sendQueueHttp", HttpInfoRecorder.requestEntries);
                drain("sendQueueHttp", HttpInfoRecorder.resourceEntries);
                return true;
            case 3:
                drain("sendQueueHttpError", HttpInfoRecorder.errorEntries);
                return true;
            case 4:
                drain("sendQueueWebView", HttpInfoRecorder.customEntries);
                return true;
            case 5:
                drain("sendQueueWebRequest", HttpInfoRecorder.webEntries);
                return true;
            case 6:
                drain("sendQueueErrorJson", HttpInfoRecorder.jsonEntries);
                return true;
            case 7:
                drain("sendQueueAjax", HttpInfoRecorder.logEntries);
                return true;
            case 8:
                sendQueue("sendQueueLaunch");
                sendQueue("sendQueuePerf");
                return true;
            default:
                return false;
        }
    }

    private void drain(String queue, List<?> list) {
        if (keyValueStore == null) {
            return;
        }
        persist(queue, list);
        getExecutor().execute(new CacheQueueSender(queue));
    }

    /*------------------- 定时任务 -------------------*/

    /** 按秒采样：运行时信息 */
    public void doPeriodicSample() {
        RuntimeInfoCollector.collectRuntimeInfo();
    }

    /** 按分钟轮询：上传库中数据 */
    public void doMinutePoll() {
        getHandler().post(new FlushTask(this));
    }

    /**
     * 结束组件：停止定时任务，内存数据写库
     */
    public void release() {
        TaskScheduler.stop();
        if (keyValueStore != null) {
            persistState();
        }
    }

    /*------------------- 内部类型 -------------------*/

    /**
     * 发送器
     */
    public final class Sender {
        /** 上传全部队列 */
        public void flush() {
            sendAllQueues();
        }

        /**
         * 一份数据写库；immediately 时立即上传该队列
         */
        public void sendMap(String key, String content, Map map, boolean immediately) {
            Map<String, Object> fields = new HashMap<>();
            for (Object k : map.keySet()) {
                Object v = map.get(k);
                if (v instanceof String) {
                    fields.put(String.valueOf(k), v);
                }
            }
            EventLogWriter.saveEvent(key, content, fields);
            if (immediately) {
                getExecutor().execute(new CacheQueueSender(key));
            }
        }
    }

    /**
     * 模块启动耗时数据，按 id 取用
     */
    static final class FstCache {
        /** FstData 以 id 判等，按 id 取回登记的对象 */
        private final Map<FstData, FstData> items = new HashMap<>();

        synchronized void put(FstData data) {
            items.put(data, data);
        }

        synchronized FstData acquire(FstData probe) {
            return items.get(probe);
        }

        synchronized void release(FstData data) {
            items.remove(data);
        }
    }

    /**
     * 服务端下发的采集配置
     */
    public static final class Config {
        private boolean collectEnabled = true;
        private boolean httpCollectEnabled = true;
        private boolean maaEnabled;
        private boolean jsonMode;
        private boolean errorRecordEnabled = true;
        private int recordMode = 1;
        private int sampleRate = 1;
        private int sampleIntervalSeconds = 0;
        private int minutePollInterval = 1;
        private final Map<String, Object> urlWhitelist = new HashMap<>();

        public boolean isCollectEnabled() {
            return collectEnabled;
        }

        public boolean isHttpCollectEnabled() {
            return httpCollectEnabled;
        }

        public boolean isMaaEnabled() {
            return maaEnabled;
        }

        /** 业务异常是否以 JSON 上报 */
        public boolean isJsonMode() {
            return jsonMode;
        }

        public boolean isErrorRecordEnabled() {
            return errorRecordEnabled;
        }

        /** 1：记录全部请求；其他：只记录白名单中的请求 */
        public int getRecordMode() {
            return recordMode;
        }

        public int getSampleRate() {
            return sampleRate;
        }

        public int getSampleIntervalSeconds() {
            return sampleIntervalSeconds;
        }

        public int getMinutePollInterval() {
            return minutePollInterval;
        }

        public Map<String, ?> getUrlWhitelist() {
            return urlWhitelist;
        }
    }

    /**
     * 采样配置
     */
    public static final class SamplingConfig {
        private String customSampling = "";
        private boolean busiExceptionAllowed = true;
        private boolean busiNormalAllowed = true;
        private boolean miniProgramAllowed = true;
        private int launchSamplingRate = 1;
        private int noResSamplingRate = 100;
        private int resSamplingRate = 100;
        private int urgentLogRate = 100;
        private int normalLogRate = 100;
        private final Random random = new Random();

        public String getCustomSampling() {
            return customSampling;
        }

        public boolean isBusiExceptionAllowed() {
            return busiExceptionAllowed;
        }

        public boolean isBusiNormalAllowed() {
            return busiNormalAllowed;
        }

        public boolean isMiniProgramAllowed() {
            return miniProgramAllowed;
        }

        public int getLaunchSamplingRate() {
            return launchSamplingRate;
        }

        public void setNoResSamplingRate(int rate) {
            noResSamplingRate = rate;
        }

        public void setResSamplingRate(int rate) {
            resSamplingRate = rate;
        }

        /** 采样率为百分比 */
        boolean isUrgentLogSampled() {
            return random.nextInt(100) < urgentLogRate;
        }

        boolean isNormalLogSampled() {
            return random.nextInt(100) < normalLogRate;
        }
    }
}
