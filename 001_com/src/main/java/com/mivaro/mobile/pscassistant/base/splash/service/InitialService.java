package com.mivaro.mobile.pscassistant.base.splash.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.mivaro.dl.ebuy.dynamicload.internal.DLPluginManager;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

/**
 * 启动时在后台载入学院插件（assets 中的 lib_study.apk）
 */
public class InitialService extends IntentService {
    private static final String TAG = "InitialService";
    static final String PLUGIN_APK = "lib_study.apk";
    static final String PLUGIN_PACKAGE = "com.mivaro.mobile.study";

    public InitialService() {
        super(TAG);
    }

    public static void start(Context context) {
        context.startService(new Intent(context, InitialService.class));
    }

    /**
     * 插件还没载入时（如从商品页直接进学院）再载入一次
     */
    public static void loadPlugins(Context context) {
        start(context);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        DLPluginManager manager = DLPluginManager.getInstance(getApplicationContext());
        if (manager.getPackage(PLUGIN_PACKAGE) == null && manager.loadApk(manager.soToApk(PLUGIN_APK)) == null) {
            SuningLog.e(TAG, "plugin not loaded: " + PLUGIN_APK);
        }
    }
}
