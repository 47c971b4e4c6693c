package com.mivaro.dl.ebuy.dynamicload;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.IBinder;

import com.mivaro.dl.ebuy.dynamicload.internal.DLPluginManager;
import com.mivaro.dl.ebuy.dynamicload.internal.DLPluginPackage;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 插件服务的代理（宿主中登记的服务）：按 Intent 中的插件包名与类名建出插件服务（每个类一个），
 * attach 后 onCreate，再把 onStartCommand、onBind 等转给它；代理销毁时销毁所有插件服务。
 */
public class SuningDLProxyService extends Service {
    private static final String TAG = "SuningDLProxyService";

    private final Map<String, DLServicePlugin> plugins = new LinkedHashMap<>();
    private DLPluginPackage pluginPackage;

    private DLServicePlugin plugin(Intent intent) {
        if (intent == null) {
            return null;
        }
        String className = intent.getStringExtra(DLPluginManager.EXTRA_CLASS);
        DLPluginPackage pkg = DLPluginManager.getInstance(this).getPackage(intent.getStringExtra(DLPluginManager.EXTRA_PACKAGE));
        if (className == null || pkg == null) {
            return null;
        }
        DLServicePlugin plugin = plugins.get(className);
        if (plugin == null) {
            try {
                plugin = (DLServicePlugin) pkg.classLoader.loadClass(className).newInstance();
            } catch (Exception e) {
                SuningLog.e(TAG, "load plugin service " + className, e);
                return null;
            }
            pluginPackage = pkg;
            plugin.attach(this, pkg);
            plugins.put(className, plugin);
            plugin.onCreate();
        }
        return plugin;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DLServicePlugin plugin = plugin(intent);
        return plugin == null ? START_NOT_STICKY : plugin.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        DLServicePlugin plugin = plugin(intent);
        return plugin == null ? null : plugin.onBind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        DLServicePlugin plugin = plugin(intent);
        return plugin != null && plugin.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        DLServicePlugin plugin = plugin(intent);
        if (plugin != null) {
            plugin.onRebind(intent);
        }
    }

    @Override
    public void onDestroy() {
        for (DLServicePlugin plugin : plugins.values()) {
            plugin.onDestroy();
        }
        plugins.clear();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (DLServicePlugin plugin : plugins.values()) {
            plugin.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        for (DLServicePlugin plugin : plugins.values()) {
            plugin.onLowMemory();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        for (DLServicePlugin plugin : plugins.values()) {
            plugin.onTrimMemory(level);
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        for (DLServicePlugin plugin : plugins.values()) {
            plugin.onTaskRemoved(rootIntent);
        }
    }

    private Resources pluginResources() {
        return pluginPackage != null ? pluginPackage.resources : getResources();
    }

    /** 插件资源中的字符串。 */
    public String getResPluginString(int resId) {
        return pluginResources().getString(resId);
    }

    /** 插件资源中的图片。 */
    public Drawable getResPluginDrawable(int resId) {
        return pluginResources().getDrawable(resId);
    }
}
