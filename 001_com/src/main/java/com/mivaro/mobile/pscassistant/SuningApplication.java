package com.mivaro.mobile.pscassistant;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.galvedor.lib.GalveDorManager;
import com.mivaro.mobile.ebuy.snsdk.database.SuningDBHelper;
import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.epa.fingerprintsdk.AppHolder;
import com.mivaro.mobile.epa.fingerprintsdk.util.FpProxyUtils;
import com.mivaro.mobile.login.LoginEnvironment;
import com.mivaro.mobile.pscassistant.common.config.AppConfig;
import com.mivaro.mobile.pscassistant.common.config.AppEnv;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.server.AccountInfoService;
import com.mivaro.mobile.pscassistant.common.server.db.LoginHistoryDbHelper;
import com.mivaro.mobile.yunxin.depend.impl.YunXinDepend;
import com.mivaro.sastatistics.StatisticsProcessor;
import com.mivaro.service.ebuy.SNApplication;
import com.mivaro.service.ebuy.service.base.SuningEvent;
import com.mivaro.service.ebuy.service.base.SuningService;
import com.mivaro.service.ebuy.service.base.event.EventBusProvider;
import com.mivaro.service.ebuy.service.base.event.EventBusSubscriber;
import com.mivaro.service.ebuy.service.base.event.ExitAppEvent;
import com.mivaro.service.ebuy.service.location.LocationService;
import com.mivaro.service.ebuy.service.sale.SaleService;
import com.mivaro.service.ebuy.service.system.DeviceInfoService;
import com.mivaro.service.ebuy.service.system.NetConnectService;
import com.mivaro.service.ebuy.service.transaction.TransactionService;
import com.mivaro.service.ebuy.service.user.UserService;
import com.mivaro.statistics.CloudytraceStatisticsProcessor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用入口：选定环境，初始化数据库、网络、事件与各项服务
 */
public class SuningApplication extends Application implements SNApplication {

    private static final String TAG = SuningApplication.class.getSimpleName();

    private static SuningApplication instance;

    private SuningDBHelper databaseHelper;
    /**
     * SDK 的服务："location"、"user"、"device_info"、"SALE"、"net_connect"
     */
    private Map<String, SuningService> serviceMap;
    /**
     * 本应用的服务："account_info"
     */
    private Map<String, SuningService> homeServiceMap;

    private int SCREEN_H = 0;
    private int SCREEN_W = 0;
    private float DENSITY;

    /**
     * initParam 完成后为 true
     */
    private boolean initComp;
    private boolean lifecycleRegistered;

    public static SuningApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ApplicationInfo appInfo = getApplicationInfoWithMeta();
        if (appInfo != null && appInfo.metaData != null) {
            invokeEnv(appInfo.metaData.getString("ENV_SERVICE"), appInfo.metaData.getString("ENV_CLIENT"));
        } else {
            invokeEnv("prd", null);
        }
        initParam();
    }

    private ApplicationInfo getApplicationInfoWithMeta() {
        try {
            return getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            SuningLog.e(TAG, e);
            return null;
        }
    }

    /**
     * 选定环境并交给各 SDK 的地址配置。"sit"、"pre"、"prexg" 与 "local" 打开日志；"all" 由闪屏的选择框
     * 再次调用；其余取值都按 "prd"。"local" 环境的后台根地址取自 meta-data ENV_BACKEND。
     */
    public void invokeEnv(String env, String client) {
        if ("sit".equals(env) || "pre".equals(env) || "prexg".equals(env) || "local".equals(env)) {
            SuningLog.logEnabled = true;
        } else {
            SuningLog.logEnabled = "debug".equalsIgnoreCase(client);
            if (!"all".equals(env)) {
                env = "prd";
            }
        }
        if ("local".equals(env)) {
            ApplicationInfo appInfo = getApplicationInfoWithMeta();
            Bundle meta = appInfo == null ? null : appInfo.metaData;
            UrlConfig.LOCAL_BASE = meta == null ? null : meta.getString("ENV_BACKEND");
        }
        String urlEnv = "all".equals(env) ? "prd" : env;
        UrlConfig.initEnvironment(urlEnv);
        if ("local".equals(urlEnv)) {
            com.mivaro.service.ebuy.config.SuningUrl.initLocal(UrlConfig.LOCAL_BASE);
        } else {
            com.mivaro.service.ebuy.config.SuningUrl.initEnvironment(urlEnv);
        }
        GalveDorManager.setEnvConfig(urlEnv);
        AppEnv.currentEnv = urlEnv;
        AppConfig.envType = env;
    }

    /**
     * 初始化：Cookie、数据库、SP、服务与屏幕尺寸。辅助进程不初始化。
     */
    public void initParam() {
        if (isRemoteProcess()) {
            SuningLog.w(this, "remote/push process");
            return;
        }
        instance = this;
        initCookie();
        initDB();
        SuningSP.init(instance);
        initService();
        initStatistics();
        // 厂商推送：点击通知打开消息指定的页面
        YunXinDepend.getInstance().initPush(this);
        if (!lifecycleRegistered) {
            registerActivityLifecycleCallbacks(ActivityLifecycleTracker.getInstance());
            lifecycleRegistered = true;
            // 交给各 SDK：统计、推送、登录与指纹
            StatisticsProcessor.init(this, "pscassistant");
            CloudytraceStatisticsProcessor.setAppKey("pscassistant").setEnv("local".equals(AppEnv.currentEnv) ? 0 : 1).start(this);
            YunXinDepend.getInstance().initPush(this);
            LoginEnvironment.getInstance().setContext(this);
            AppHolder.init(this);
            FpProxyUtils.getInstance().requestToken(null);
        }
        initHW();
        initComp = true;
    }

    /**
     * 启动 SA 统计：页面进入离开与点击事件经它上报
     */
    private void initStatistics() {
        StatisticsProcessor.init(this, "pscassistant");
    }

    public boolean isInitComp() {
        return initComp;
    }

    private void initCookie() {
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeAllCookie();
    }

    private void initDB() {
        if (databaseHelper == null) {
            databaseHelper = SuningDBHelper.getInstance(this, 1);
            databaseHelper.addDatabaseListener(LoginHistoryDbHelper.getInstance());
        }
    }

    private void initService() {
        if (serviceMap != null) {
            return;
        }
        serviceMap = new HashMap<>();
        serviceMap.put("location", new LocationService());
        serviceMap.put("user", new UserService());
        serviceMap.put("device_info", new DeviceInfoService());
        serviceMap.put("SALE", new SaleService());
        serviceMap.put("net_connect", new NetConnectService());
        for (Map.Entry<String, SuningService> entry : serviceMap.entrySet()) {
            entry.getValue().onApplicationCreate(this);
        }
        homeServiceMap = new HashMap<>();
        homeServiceMap.put("account_info", new AccountInfoService());
        for (Map.Entry<String, SuningService> entry : homeServiceMap.entrySet()) {
            entry.getValue().onApplicationCreate(this);
        }
    }

    /**
     * 退出应用：先发退出事件，再停服务，300 ms 后结束进程
     */
    public void exit() {
        postEvent(new ExitAppEvent());
        for (Map.Entry<String, SuningService> entry : serviceMap.entrySet()) {
            entry.getValue().onApplicationExit(this);
        }
        for (Map.Entry<String, SuningService> entry : homeServiceMap.entrySet()) {
            entry.getValue().onApplicationExit(this);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                databaseHelper.close();
                System.exit(0);
            }
        }, 300);
    }

    /*****
     * EventBus
     *****/
    public void registerEvent(EventBusSubscriber subscriber) {
        EventBusProvider.register(subscriber);
    }

    public void unregisterEvent(EventBusSubscriber subscriber) {
        EventBusProvider.unregister(subscriber);
    }

    public void postEvent(SuningEvent event) {
        EventBusProvider.postEvent(event);
    }

    /*****
     * 服务
     *****/
    public SuningService getService(String serviceName) {
        return serviceMap.get(serviceName);
    }

    public SuningService getHomeService(String serviceName) {
        return homeServiceMap.get(serviceName);
    }

    @Override
    public DeviceInfoService getDeviceInfoService() {
        return (DeviceInfoService) getService("device_info");
    }

    @Override
    public NetConnectService getNetConnectService() {
        return (NetConnectService) getService("net_connect");
    }

    @Override
    public UserService getUserService() {
        return (UserService) getService("user");
    }

    @Override
    public LocationService getLocationService() {
        return (LocationService) getService("location");
    }

    @Override
    public SaleService getSaleService() {
        return (SaleService) getService("SALE");
    }

    @Override
    public TransactionService getTransactionService() {
        return null;
    }

    @Override
    public SuningDBHelper getSuningDBHelper() {
        return databaseHelper;
    }

    @Override
    public int getProcessState() {
        return 0;
    }

    @Override
    public Application getApplication() {
        return this;
    }

    public int getSCREEN_W() {
        return SCREEN_W;
    }

    public int getSCREEN_H() {
        return SCREEN_H;
    }

    public float getDENSITY() {
        return DENSITY;
    }

    /**
     * 屏幕宽取短边，高取长边
     */
    private void initHW() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        SCREEN_W = Math.min(dm.widthPixels, dm.heightPixels);
        SCREEN_H = Math.max(dm.widthPixels, dm.heightPixels);
        DENSITY = dm.density;
    }

    /**
     * 推送等辅助进程（包名加":"后缀）返回 true
     */
    private boolean isRemoteProcess() {
        int myPid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
        if (procInfos != null) {
            for (ActivityManager.RunningAppProcessInfo procInfo : procInfos) {
                if (myPid == procInfo.pid) {
                    return procInfo.processName != null && procInfo.processName.startsWith(getPackageName() + ":");
                }
            }
        }
        return false;
    }
}
