package com.mivaro.sastatistics.tools;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mivaro.sastatistics.entity.BizData;
import com.mivaro.sastatistics.entity.Config;
import com.mivaro.sastatistics.entity.SysData;
import com.mivaro.sastatistics.http.HttpSender;
import com.mivaro.sastatistics.http.NetworkUtils2;
import com.mivaro.sastatistics.http.SendResultCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * SA 统计服务：所有任务在一个线程上执行。数据按类型进入 InfoCache（内存 + SpStorage），
 * 每秒一个序号（sequence）；序号是某类缓存发送周期的整数倍时，该类缓存的数据一次上报，成功后清空。
 * 发送周期来自服务端配置（Config.AppConfig），默认 120 秒。
 */
public final class StatisticsService {
    private static final String TAG = "StatisticsService";

    final Environment environment = new Environment();
    final SysDataProvider sysDataProvider = new SysDataProvider();
    final Map<String, String> adTypeMap = new HashMap<String, String>();
    /** 启动前记下的数据，启动时放入缓存 */
    final List<BizData> cachedEvents = new ArrayList<BizData>();
    /** 已进入、尚未离开的页面 */
    final Map<String, BizData.PageInfo> cachedPages = new LinkedHashMap<String, BizData.PageInfo>();
    final Map<Integer, InfoCache> caches = new LinkedHashMap<Integer, InfoCache>();

    volatile long sequence;
    volatile int networkState;
    HttpSender httpSender;
    SendResultCallback sendCallback;
    private boolean configLoaded;

    private final ScheduledExecutorService executor;
    private Context context;
    private SpStorage storage;
    private ServerConfig config;

    public StatisticsService() {
        executor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "sa-statistics");
                t.setDaemon(true);
                return t;
            }
        });
        InfoCache[] all = {new InfoCache.PageCache(), new InfoCache.PageInCache(), new InfoCache.SearchCache(),
                new InfoCache.RegisterCache(), new InfoCache.OrderCache(), new InfoCache.CustomEventCache(2),
                new InfoCache.CustomEventCache(5), new InfoCache.CustomEventCache(8),
                new InfoCache.CustomEventCache(9), new InfoCache.LaunchCache(), new InfoCache.LaunchStartCache(),
                new InfoCache.PlayCache(14), new InfoCache.PlayCache(15), new InfoCache.PlayCache(21),
                new InfoCache.LoginCache()};
        for (InfoCache cache : all) {
            caches.put(cache.getType(), cache);
        }
    }

    /**
     * 启动：打开本地缓存，取服务端配置，放入启动前的数据，开始每秒的发送检查
     */
    public void start(final Context context, final String appKey) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (StatisticsService.this.context != null) {
                    return;
                }
                StatisticsService.this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
                environment.attach(StatisticsService.this.context);
                storage = new SpStorage(StatisticsService.this.context);
                config = new ServerConfig(appKey);
                httpSender = new HttpSender(config.getCollectUrl());
                sysDataProvider.init(storage, appKey);
                for (InfoCache cache : caches.values()) {
                    cache.loadInfos(storage);
                }
                loadConfig();
                for (BizData data : cachedEvents) {
                    addEvent(StatisticsService.this, data.type, data.info);
                }
                cachedEvents.clear();
                executor.scheduleWithFixedDelay(new Runnable() {
                    @Override
                    public void run() {
                        tick();
                    }
                }, 1, 1, TimeUnit.SECONDS);
            }
        });
    }

    private void loadConfig() {
        networkState = NetworkUtils2.getNetworkState(context);
        if (!NetworkUtils2.isAvailable(networkState)) {
            return;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(config.getConfigUrl() + "?appKey="
                    + config.getAppKey()).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
            in.close();
            JsonObject reply = JsonParser.parseString(buf.toString("UTF-8")).getAsJsonObject();
            Config serverConfig = JsonUtil.GSON.fromJson(reply, Config.class);
            if (serverConfig != null && serverConfig.appConfig != null) {
                for (InfoCache cache : caches.values()) {
                    cache.updatePeriod(serverConfig.appConfig);
                }
                configLoaded = true;
            }
        } catch (Exception e) {
            Logger.error(TAG, "config failure: " + e.getMessage());
        }
    }

    /** 每秒一次：序号加一，逐类检查是否到了发送的时候 */
    void tick() {
        sequence++;
        networkState = NetworkUtils2.getNetworkState(context);
        for (InfoCache cache : caches.values()) {
            if (cache instanceof InfoCache.CustomEventCache) {
                ((InfoCache.CustomEventCache) cache).flushPendingEvents(storage);
            }
        }
        if (!NetworkUtils2.isAvailable(networkState)) {
            return;
        }
        // 配置没有取到（网络或服务端不可用）时，下次检查再取
        if (!configLoaded) {
            loadConfig();
        }
        // 采集地址随环境切换而变，每次取当前的
        httpSender = new HttpSender(config.getCollectUrl());
        for (InfoCache cache : caches.values()) {
            if (cache.infos.isEmpty() || !cache.isSampled(sequence)) {
                continue;
            }
            List<BizData> datas = new ArrayList<BizData>();
            for (BizData.Info info : cache.infos) {
                datas.add(new BizData(cache.getType(), info));
            }
            Logger.log(TAG, "send " + datas.size() + " of type " + cache.getType());
            if (httpSender.send(environment.getDeviceInfo(), sysDataProvider.getSysData(), datas,
                    environment.getAppInfo())) {
                cache.clear(storage);
            }
        }
    }

    public void post(Runnable task) {
        executor.execute(task);
    }

    /** 放入对应类型的缓存；启动前先记下 */
    static void addEvent(StatisticsService service, int type, BizData.Info info) {
        if (service.storage == null) {
            service.cachedEvents.add(new BizData(type, info));
            return;
        }
        InfoCache cache = service.caches.get(type);
        if (cache == null) {
            Logger.error(TAG, "no cache for type " + type);
            return;
        }
        if (cache instanceof InfoCache.CustomEventCache) {
            ((InfoCache.CustomEventCache) cache).addPendingEvent((BizData.CustomEventInfo) info);
        } else {
            cache.addInfo(service.storage, info);
        }
    }

    static BizData.CustomEventInfo createCustomEvent(StatisticsService service, String viewType,
                                                     Map<String, String> info, Map ext) {
        BizData.CustomEventInfo event = new BizData.CustomEventInfo();
        event.clientTime = service.environment.currentTime();
        event.sequenceNum = String.valueOf(service.sequence);
        Map<String, String> eventInfo = new HashMap<String, String>();
        eventInfo.putAll(service.adTypeMap);
        if (info != null) {
            eventInfo.putAll(info);
        }
        event.eventInfo = eventInfo;
        event.ext = ext;
        event.viewtp = resolveViewType(ext, viewType);
        return event;
    }

    /** 扩展参数中的 viewtp，没有时用给定的默认值 */
    static String resolveViewType(Map ext, String defaultType) {
        Object viewtp = ext == null ? null : ext.get("viewtp");
        return viewtp instanceof String && !TextUtils.isEmpty((String) viewtp) ? (String) viewtp : defaultType;
    }

    /*------------------- 由 StatisticsProcessor 调用 -------------------*/

    /** 自定义事件：comclick、stock、exposure 各有缓存，其余进入通用自定义事件缓存 */
    public void customEvent(final String eventType, final Map<String, String> params) {
        post(new Runnable() {
            @Override
            public void run() {
                BizData.CustomEventInfo event = createCustomEvent(StatisticsService.this, "native", params, null);
                event.eventType = eventType;
                int type = "comclick".equals(eventType) ? 2 : "stock".equals(eventType) ? 8
                        : "exposure".equals(eventType) ? 9 : 5;
                addEvent(StatisticsService.this, type, event);
            }
        });
    }

    public void pageIn(final String pageName) {
        post(new Runnable() {
            @Override
            public void run() {
                BizData.PageInfo page = new BizData.PageInfo();
                page.pageName = pageName;
                page.startTime = environment.currentTime();
                page.duration = System.currentTimeMillis();
                cachedPages.put(pageName, page);
                BizData.PageInInfo pageIn = new BizData.PageInInfo();
                pageIn.clientTime = page.startTime;
                pageIn.pageName = pageName;
                pageIn.sequenceNum = String.valueOf(sequence);
                pageIn.viewtp = "native";
                addEvent(StatisticsService.this, 19, pageIn);
            }
        });
    }

    /** 离开页面：没有进入记录的页面不记 */
    public void pageOut(final String pageName) {
        post(new Runnable() {
            @Override
            public void run() {
                BizData.PageInfo page = cachedPages.remove(pageName);
                if (page == null) {
                    return;
                }
                page.endTime = environment.currentTime();
                page.clientTime = page.endTime;
                page.duration = System.currentTimeMillis() - page.duration;
                page.sequenceNum = String.valueOf(sequence);
                page.viewtp = "native";
                addEvent(StatisticsService.this, 1, page);
            }
        });
    }

    public void search(String searchWord, String searchResultNum, String searchType, String zsSearchType,
                       String zsKeyWord, String tgKeyWord, String tgSearchType, String abTest, Map extMap) {
        post(new SearchEventTask(this, searchWord, searchResultNum, searchType, zsSearchType, zsKeyWord,
                tgKeyWord, tgSearchType, abTest, extMap, "native"));
    }

    /** 系统数据：应用 key、设备号（首次生成后保存）、本次会话号 */
    static final class SysDataProvider {
        private final SysData sysData = new SysData();

        void init(SpStorage storage, String appKey) {
            String deviceId = storage.getString("sysDeviceId", "");
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString();
                storage.putString("sysDeviceId", deviceId);
            }
            sysData.appKey = appKey;
            sysData.deviceId = deviceId;
            sysData.sessionId = UUID.randomUUID().toString();
        }

        SysData getSysData() {
            return sysData;
        }
    }
}
