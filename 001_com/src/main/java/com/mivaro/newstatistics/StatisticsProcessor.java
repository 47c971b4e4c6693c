package com.mivaro.newstatistics;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.mivaro.newstatistics.tools.StatisticConstant;
import com.mivaro.sastatistics.entity.BizData;
import com.mivaro.sastatistics.entity.SysData;
import com.mivaro.sastatistics.http.HttpSender;
import com.mivaro.sastatistics.tools.AppInfo2;
import com.mivaro.sastatistics.tools.ServerConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * 新统计 SDK 入口（播放器用）：先 getConfig()...init(application)，之后自定义事件与播放数据
 * （PLAY、PLAYONLINE、HEARTBEAT）记在内存里，每隔上报间隔（秒）由 SA 统计的采集地址一次上报，
 * 成功后清掉；init 之前记下的数据在 init 后随第一次上报发出。
 */
public final class StatisticsProcessor {
    private static final String TAG = "StatisticsProcessor";
    /** 自定义事件的数据类型（同 SA 统计的通用自定义事件） */
    private static final int TYPE_CUSTOM = 5;

    private static final Config CONFIG = new Config();
    private static final List<BizData> EVENTS = new ArrayList<BizData>();
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "new-statistics");
            t.setDaemon(true);
            return t;
        }
    });

    private static String terminalType = "";
    private static long uploadInterval = 120;
    private static ScheduledFuture<?> uploadTask;
    private static HttpSender sender;
    private static AppInfo2 appInfo;
    private static SysData sysData;

    private StatisticsProcessor() {
    }

    public static Config getConfig() {
        return CONFIG;
    }

    /** 终端类型，随每条数据上报 */
    public static void setTerminalType(String type) {
        terminalType = type == null ? "" : type;
    }

    /** 上报间隔（秒），不大于 0 时不变 */
    public static synchronized void setUploadInterval(long seconds) {
        if (seconds <= 0) {
            return;
        }
        uploadInterval = seconds;
        if (uploadTask != null) {
            uploadTask.cancel(false);
            schedule();
        }
    }

    public static void onCustomEvent(String customCode, String customGroup, Map map) {
        BizData.CustomEventInfo info = new BizData.CustomEventInfo();
        info.eventType = customCode;
        Map<String, String> eventInfo = new HashMap<String, String>();
        if (map != null) {
            for (Object key : map.keySet()) {
                eventInfo.put(String.valueOf(key), String.valueOf(map.get(key)));
            }
        }
        eventInfo.put("group", customGroup == null ? "" : customGroup);
        info.eventInfo = eventInfo;
        add(TYPE_CUSTOM, info);
    }

    /** 播放数据：id 为业务标识（播放器传 "oneplayer"） */
    public static void onEvent(Context context, StatisticConstant.DataType dataType, String id, Map map, Map extMap) {
        BizData.PlayInfo info = new BizData.PlayInfo();
        info.id = id;
        info.info = map;
        info.ext = extMap;
        add(dataType.getType(), info);
    }

    private static void add(int type, BizData.Info info) {
        info.clientTime = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        info.viewtp = terminalType;
        synchronized (EVENTS) {
            EVENTS.add(new BizData(type, info));
        }
    }

    private static synchronized void start(Application application) {
        if (sender != null) {
            return;
        }
        appInfo = new AppInfo2(application);
        sysData = new SysData();
        sysData.appKey = CONFIG.appKey;
        sysData.deviceId = appInfo.getImei();
        sysData.sessionId = UUID.randomUUID().toString();
        sender = new HttpSender(new ServerConfig(CONFIG.appKey).getCollectUrl());
        schedule();
    }

    private static void schedule() {
        uploadTask = EXECUTOR.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                upload();
            }
        }, uploadInterval, uploadInterval, TimeUnit.SECONDS);
    }

    /** 一次上报记下的全部数据；失败时留待下次 */
    static void upload() {
        List<BizData> datas;
        synchronized (EVENTS) {
            if (EVENTS.isEmpty()) {
                return;
            }
            datas = new ArrayList<BizData>(EVENTS);
        }
        Map<String, String> device = new HashMap<String, String>();
        device.put("model", Build.MODEL);
        device.put("os", "android");
        device.put("osVersion", Build.VERSION.RELEASE);
        device.put("terminalType", terminalType);
        if (sender.send(device, sysData, datas, appInfo)) {
            synchronized (EVENTS) {
                EVENTS.removeAll(datas);
            }
        } else if (CONFIG.debug) {
            android.util.Log.d(TAG, "upload failed, " + datas.size() + " kept");
        }
    }

    /** SDK 设置：链式设置后 init 启动上报 */
    public static final class Config {
        private boolean debug;
        private int environment;
        private String appKey = "";

        public Config setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /** 0 测试环境，1 生产环境；地址随宿主环境（ServerConfig） */
        public Config setEnvironment(int environment) {
            this.environment = environment;
            return this;
        }

        public Config setAppKey(String appKey) {
            this.appKey = appKey == null ? "" : appKey;
            return this;
        }

        public void init(Application application) {
            start(application);
        }
    }
}
