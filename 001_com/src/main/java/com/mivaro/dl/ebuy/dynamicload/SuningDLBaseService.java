/*
 * Base class for plugin services that run either on their own or hosted inside a proxy service.
 * Until attach is called, the service resolves its own resources and application. After attach,
 * `that` points at the host and mFrom is 1, so resource lookups go through the host's
 * plugin-resource methods and the application services come from the host's application. Each
 * lifecycle callback only logs when SuningLog.logEnabled is set and returns a fixed default,
 * leaving real behaviour to subclasses.
 */
package com.mivaro.dl.ebuy.dynamicload;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.IBinder;

import com.mivaro.dl.ebuy.dynamicload.internal.DLPluginPackage;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.service.ebuy.SNApplication;
import com.mivaro.service.ebuy.service.location.LocationService;
import com.mivaro.service.ebuy.service.sale.SaleService;
import com.mivaro.service.ebuy.service.system.DeviceInfoService;
import com.mivaro.service.ebuy.service.user.UserService;

public class SuningDLBaseService extends Service implements DLServicePlugin {

    public static final String TAG = "SuningDLBaseService";

    /**
     * 未调用 attach 时指向自身，attach 之后指向代理（宿主）Service
     */
    protected Service that = this;
    // 0: 内部调用；1: 由代理 Service 加载
    protected int mFrom = 0;

    /**
     * Host passed to attach; it stays null while the service runs on its own.
     */
    private Service mProxyService;

    /**
     * 由代理 Service 调用，将插件 Service 绑定到代理 Service 上。
     */
    @Override
    public void attach(Service proxyService, DLPluginPackage pluginPackage) {
        if (SuningLog.logEnabled) {
            SuningLog.d(TAG, "SuningDLBaseService attach");
        }
        mProxyService = proxyService;
        // Everything that reads `that` (resource and application getters) switches to the host
        // from this point, so attach must run before they are used.
        that = mProxyService;
        mFrom = 1;
    }

    /**
     * True until attach sets mFrom to 1.
     */
    protected boolean isInternalCall() {
        return mFrom == 0;
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (SuningLog.logEnabled) {
            SuningLog.d(TAG, "SuningDLBaseService onBind");
        }
        // No binder is offered unless a subclass overrides this.
        return null;
    }

    @Override
    public void onCreate() {
        if (SuningLog.logEnabled) {
            SuningLog.d(TAG, "SuningDLBaseService onCreate");
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (SuningLog.logEnabled) {
            SuningLog.d(TAG, "SuningDLBaseService onStartCommand");
        }
        // 0 is Service.START_STICKY_COMPATIBILITY.
        return 0;
    }

    @Override
    public void onDestroy() {
        if (SuningLog.logEnabled) {
            SuningLog.d(TAG, "SuningDLBaseService onDestroy");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (SuningLog.logEnabled) {
            SuningLog.d(TAG, "SuningDLBaseService onConfigurationChanged");
        }
    }

    @Override
    public void onLowMemory() {
        if (SuningLog.logEnabled) {
            SuningLog.d(TAG, "SuningDLBaseService onLowMemory");
        }
    }

    @Override
    public void onTrimMemory(int level) {
        if (SuningLog.logEnabled) {
            SuningLog.d(TAG, "SuningDLBaseService onTrimMemory");
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (SuningLog.logEnabled) {
            SuningLog.d(TAG, "SuningDLBaseService onUnbind");
        }
        // Returning false means onRebind is not requested when clients bind again.
        return false;
    }

    @Override
    public void onRebind(Intent intent) {
        if (SuningLog.logEnabled) {
            SuningLog.d(TAG, "SuningDLBaseService onRebind");
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        if (SuningLog.logEnabled) {
            SuningLog.d(TAG, "SuningDLBaseService onTaskRemoved");
        }
    }


    /****************** 分割线，不用覆写 ******************************************/
    public String getPluginString(int resId) {
        // In hosted mode `that` is cast to SuningDLProxyService, so a host of any other Service
        // type makes this throw ClassCastException; otherwise the string comes from this service's
        // own resources.
        return mFrom == 1 ? ((SuningDLProxyService) that).getResPluginString(resId) : getString(resId);
    }

    public Drawable getPluginDrawable(int resId) {
        // Same mode switch as getPluginString, for drawables.
        return mFrom == 1 ? ((SuningDLProxyService) that).getResPluginDrawable(resId) : getResources().getDrawable(resId);
    }

    /**
     * The application must be an SNApplication or the cast fails; in hosted mode it is the host's
     * application.
     */
    public SNApplication getSNApplication(){
        return (SNApplication) that.getApplication();
    }

    /**
     * Each getter reads the application again on every call rather than caching it.
     */
    public UserService getUserService() {
        return ((SNApplication) that.getApplication()).getUserService();
    }

    public LocationService getLocationService() {
        return ((SNApplication) that.getApplication()).getLocationService();
    }

    public SaleService getSaleService() {
        return ((SNApplication) that.getApplication()).getSaleService();
    }

    public DeviceInfoService getDeviceInfoService() {
        return ((SNApplication) that.getApplication()).getDeviceInfoService();
    }

}
