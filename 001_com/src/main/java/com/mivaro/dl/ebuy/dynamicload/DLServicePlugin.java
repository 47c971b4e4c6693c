package com.mivaro.dl.ebuy.dynamicload;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

import com.mivaro.dl.ebuy.dynamicload.internal.DLPluginPackage;

/**
 * 插件中的服务：由代理服务 attach 后，代理把自己的生命周期转给它。
 */
public interface DLServicePlugin {
    void attach(Service proxyService, DLPluginPackage pluginPackage);

    void onCreate();

    int onStartCommand(Intent intent, int flags, int startId);

    IBinder onBind(Intent intent);

    boolean onUnbind(Intent intent);

    void onRebind(Intent intent);

    void onDestroy();

    void onConfigurationChanged(Configuration newConfig);

    void onLowMemory();

    void onTrimMemory(int level);

    void onTaskRemoved(Intent rootIntent);
}
