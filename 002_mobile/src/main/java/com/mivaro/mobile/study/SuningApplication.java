/*
 * Application entry point that, only in the main process, sets up environment URLs, cookies, the
 * database, shared preferences, two maps of named services and screen metrics, then registers the
 * activity tracker. Other code reaches it through the static getInstance and looks services up by
 * string key, so those lookups rely on onCreate having run in the main process. The event bus
 * methods wrap EventBusProvider, and the activity tracker calls them as activities are created and
 * destroyed. exit reverses setup: it posts an exit event, tells every service to exit, then closes
 * the database and ends the process after a short delay.
 */
package com.mivaro.mobile.study;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.mivaro.mobile.ebuy.snsdk.cache.ImageLoader;
import com.mivaro.mobile.ebuy.snsdk.database.SuningDBHelper;
import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.ebuy.snsdk.meteor.Meteor;
import com.mivaro.mobile.ebuy.snsdk.net.SuningCaller;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.study.common.config.HttpUrlFilter;
import com.mivaro.mobile.study.common.config.ImageNetConnector;
import com.mivaro.mobile.study.common.config.SuningUrl;
import com.mivaro.mobile.study.common.server.MSTDeviceInfoService;
import com.mivaro.mobile.study.common.server.SuningHomeService;
import com.mivaro.mobile.study.common.server.db.DatabaseWatcher;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SuningApplication extends Application implements SNApplication {

    private static final String TAG = SuningApplication.class.getSimpleName();

    /**
     * Created in initDB and closed by destory; getSuningDBHelper and getDataBaseHelper both return
     * this same helper.
     */
    private SuningDBHelper databaseHelper;
    /**
     * Keyed by the fixed strings used in initSuningService; keys are case sensitive, so "SALE"
     * must stay upper case to match getSaleService.
     */
    private Map<String, SuningService> serviceMap;
    /**
     * A separate map from serviceMap, so the key "device_info" names a different service here than
     * it does there.
     */
    private Map<String,SuningHomeService> pscServiceMap;

    /**
     * These stay 0, and DENSITY stays 0.0, until initHW runs; initHW then stores the shorter
     * screen side in SCREEN_W and the longer one in SCREEN_H.
     */
    private  int SCREEN_H = 0;
    private  int SCREEN_W = 0;
    private  float DENSITY;


    /**
     * Set only in initParam and only in the main process, so getInstance returns null in the
     * processes that isRemoteProcess reports.
     */
    private static SuningApplication instance;


    public static final SuningApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initParam();
    }

    private void initParam() {
        // Application.onCreate runs in every process of the app; returning here keeps the listed
        // secondary processes from setting up the database, services and lifecycle callbacks.
        if(isRemoteProcess()) {
            SuningLog.w(this, "remote/push process");
            return;
        }
        // Must be assigned before initDB and SuningSP.init, which both receive it, and before the
        // activity tracker is registered, since the tracker calls getInstance to register
        // subscribers.
        instance = this;
        TestEnvConfig.initTestEnv("debug_sit");
        initUrl();
        initCookie();
        addWebViewPlugins();
        initDB();
        initSuningCaller();
        SuningSP.init(instance);
        initService();
        initialStatistics();
        registerActivityLifecycleCallbacks(SuningActivityAspector.getInstance());
        initHW();
        saveEquipmentType();
        Meteor.get().init(false,R.mipmap.default_backgroud);
    }

    private void saveEquipmentType() {
    }

    private void addWebViewPlugins(){
    }

    private void initSuningCaller() {
    }

    public synchronized void updSuningCaller(boolean isHttps, List<String> disableHostList) {
        // One filter is shared by the network caller and the image loader, so API requests and
        // image downloads follow the same https flag and disabled-host list; synchronized so
        // concurrent updates are applied one after another.
        HttpUrlFilter httpUrlFilter = new HttpUrlFilter(isHttps, disableHostList);
        SuningCaller.getInstance().setTaskUrlFilter(httpUrlFilter);
        ImageLoader.setNetConnector(new ImageNetConnector(httpUrlFilter));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    private void initUrl() {
        // Stays null if the package lookup fails, which falls through to the production branch
        // with logging off.
        ApplicationInfo meta = null;
        try {
            meta = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
			SuningLog.e(TAG, e);
        }
        if (meta != null && meta.metaData != null) {
            String env = meta.metaData.getString("ENV_SERVICE");
            String enableLog = meta.metaData.getString("ENV_CLIENT");
            // Only these three ENV_SERVICE values select a non-production environment and force
            // logging on; any other value, including a missing one, gives "prd". For example, env
            // "sit" configures both SuningUrl classes for "sit", while env "uat" yields "prd".
            if ("pre".equals(env) || "sit".equals(env) || "prexg".equals(env)) {
                SuningUrl.initEnvironment(env);
                com.mivaro.service.ebuy.config.SuningUrl.initEnvironment(env);
                SuningLog.logEnabled = true;
            } else {
                SuningUrl.initEnvironment("prd");
                com.mivaro.service.ebuy.config.SuningUrl.initEnvironment("prd");
                // In production, logging is on only when ENV_CLIENT is "debug" in any letter case;
                // a missing value gives false.
                SuningLog.logEnabled = "debug".equalsIgnoreCase(enableLog);
            }
        } else {
            SuningUrl.initEnvironment("prd");
            com.mivaro.service.ebuy.config.SuningUrl.initEnvironment("prd");
            SuningLog.logEnabled = false;
        }
    }

    private void initCookie() {
        // Creates the sync manager, turns on cookie acceptance and then clears every stored
        // WebView cookie, so each start of the main process begins with an empty cookie store.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
    }


    /**
     * @note 初始化数据库
     */
    private void initDB() {
        // Passes the static instance, so this must run after initParam assigns it.
        databaseHelper = SuningDBHelper.getInstance(instance,1);
        databaseHelper.addDatabaseListener(DatabaseWatcher.getInstance());
    }

    /*****
     * Service
     *****/
    private void initService() {
        initSuningService();
        initPscService();
    }

    private void initSuningService() {
        serviceMap = new HashMap<>();
        serviceMap.put("location", new LocationService());
        serviceMap.put("user", new UserService());
        serviceMap.put("device_info", new DeviceInfoService());
        serviceMap.put("SALE", new SaleService());
        serviceMap.put("net_connect", new NetConnectService());
        // Each service gets onApplicationCreate only after all five are in the map; HashMap
        // iteration order is unspecified, so no service may rely on another having been created
        // first.
        for (Map.Entry<String, SuningService> entry : serviceMap.entrySet()) {
            entry.getValue().onApplicationCreate(this);
        }

        //采用全局错误处理
        SuningCaller.getInstance().setOnTaskErrorListener(new SuningCaller.OnTaskErrorListener() {
            @Override
            public <T> void onTaskError(SuningNetTask<T> task, SuningNetError error) {
                // Installed once on the shared SuningCaller, so it receives failures from every
                // network task; a null error is ignored.
                if (error == null) {
                    return;
                }
                switch (error.errorType) {
                }

            }
        });
    }

    private void initPscService() {
        pscServiceMap = new HashMap<>();
        pscServiceMap.put("device_info", new MSTDeviceInfoService());
        // Sends the same create notification as initSuningService, here for the single home
        // service.
        for (Map.Entry<String, SuningHomeService> entry : pscServiceMap.entrySet()) {
            entry.getValue().onApplicationCreate(this);
        }
    }

    /**
     * 初始化分析统计
     */
    public void initialStatistics() {}
    /*****
     * finish
     *****/
    public void exit() {
        // The exit event is posted before any service in either map receives onApplicationExit.
        postEvent(new ExitAppEvent());
        for (Map.Entry<String, SuningService> entry : serviceMap.entrySet()) {
            entry.getValue().onApplicationExit(this);
        }

        for (Map.Entry<String, SuningHomeService> entry : pscServiceMap.entrySet()) {
            entry.getValue().onApplicationExit(this);
        }

        // new Handler() binds to the calling thread's Looper, so exit must be called from a thread
        // that has one, such as the main thread. The Runnable runs about 300 ms later on that
        // thread, so work already queued there runs before the database is closed and the process
        // ends.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                SuningApplication.this.destory();
            }
        }, 300);
    }

    private final void destory() {
        databaseHelper.close();
        System.exit(0);
    }

    /*****
     * About EventBus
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
        // Returns null for an unknown key; in a process where initParam returned early, serviceMap
        // is null and this lookup throws NullPointerException.
        return serviceMap.get(serviceName);
    }

    public SuningHomeService getHomeService(String serviceName) {
        return pscServiceMap.get(serviceName);
    }

    /*****
     * 产品的子服务
     *****/

    public DeviceInfoService getDeviceInfoService() {
        // These casts depend on the key-to-class pairs set in initSuningService; changing a key or
        // its class there makes the getters return null or throw ClassCastException.
        return (DeviceInfoService) getService("device_info");
    }

    public NetConnectService getNetConnectService() {
        return (NetConnectService) getService("net_connect");
    }

    public MSTDeviceInfoService getMSTDeviceInfoService() {
        // Reads "device_info" from the home-service map, so it returns the MSTDeviceInfoService,
        // not the DeviceInfoService that getDeviceInfoService returns.
        return (MSTDeviceInfoService) getHomeService("device_info");
    }

    @Override
    public SuningDBHelper getSuningDBHelper() {
        return databaseHelper;
    }

    @Override
    public TransactionService getTransactionService() {
        return null;
    }

    @Override
    public SuningDBHelper getDataBaseHelper() {
        return databaseHelper;
    }

    @Override
    public Application getApplication() {
        return this;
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


    public int getSCREEN_H() {
        return SCREEN_H;
    }

    public int getSCREEN_W() {
        return SCREEN_W;
    }

    public float getDENSITY() {
        return DENSITY;
    }

    private void initHW() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // The default display reports its size in the current orientation. For example, a
        // 1080x1920 phone held in landscape gives width 1920 and height 1080, which the swap below
        // turns into SCREEN_W 1080 and SCREEN_H 1920.
        wm.getDefaultDisplay().getMetrics(dm);
        SCREEN_W = dm.widthPixels;
        SCREEN_H = dm.heightPixels;
        DENSITY = dm.density;
        if (SCREEN_W > SCREEN_H) {
            int temp = SCREEN_H;
            SCREEN_H = SCREEN_W;
            SCREEN_W = temp;
        }
    }

    public  int getProcessState() {
        return 0;
    }

    private boolean isRemoteProcess() {
        // Finds this process in the running-process list by pid and classifies it by name. The
        // bare package name means the main process and returns false; one of six names made of the
        // package plus a suffix returns true. For example, "com.mivaro.mobile.study:push" returns
        // true. A pid that is not found, any other suffix, or a null or empty list all return
        // false, so full setup runs.
        int myPid = android.os.Process.myPid();
        ActivityManager actvityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procInfos = actvityManager.getRunningAppProcesses();
        if (procInfos != null && !procInfos.isEmpty()) {
            for (ActivityManager.RunningAppProcessInfo procInfo : procInfos) {
                if (myPid == procInfo.pid) {
                    String packageName = getPackageName();
                    if (packageName.equals(procInfo.processName)) {
                        return false;
                    }
                    String remoteProcessName = packageName + ":remote";
                    String pushProcessName = packageName + ":push";
                    String channelProcessName = packageName +":channel";
                    String pluginProcessName = packageName + ":plugin";
                    String coreServiceProcessName = packageName + ":CoreService";
                    String snwebProcessName  =  packageName + ":snweb";
                    if (remoteProcessName.equals(procInfo.processName) ||
                            pushProcessName.equals(procInfo.processName)
                            ||channelProcessName.equals(procInfo.processName)
                            ||pluginProcessName.equals(procInfo.processName)
                        || coreServiceProcessName.equals(procInfo.processName)
                        || snwebProcessName.equals(procInfo.processName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


}
