package com.zalnera.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.oneplayer.commonutils.file.DirectoryManager;
import com.mivaro.oneplayer.commonutils.localconfig.AppInfo;
import com.mivaro.oneplayer.commonutils.localconfig.GlobalConfig;
import com.mivaro.oneplayer.commonutils.setting.SettingConfig;
import com.mivaro.oneplayer.control.bridge.PlayerSDK;
import com.mivaro.oneplayer.ppstreaming.StreamSdkManager;

/**
 * 播放器SDK的初始化与全局应用信息
 */
public class PPTVSdkMgr {
    private static final PPTVSdkMgr INSTANCE = new PPTVSdkMgr();

    private AppInfo globalAppInfo = new AppInfo();
    private boolean inited;

    public static PPTVSdkMgr getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isInited() {
        return inited;
    }

    /**
     * 初始化播放器SDK：应用上下文、存储目录、流模块，并拉取播放配置。
     * 应用在"local"环境时，广告、统计和配置服务都指向本地后台的 player/
     */
    public synchronized void autoInited(Context context) {
        if (inited) {
            return;
        }
        if ("local".equals(UrlConfig.ENV)) {
            GlobalConfig.setEnvironment(UrlConfig.ENV);
            GlobalConfig.setServerHost(UrlConfig.LOCAL_BASE + "player/");
        }
        Context app = context.getApplicationContext();
        PlayerSDK.getInstance().init(app);
        DirectoryManager.initDirectories(app);
        StreamSdkManager.getInstance().init(app);
        SettingConfig.applyAllDefaultConfig(app);
        inited = true;
    }

    /**
     * 全局应用信息，未登记时为空的AppInfo
     */
    public synchronized AppInfo getGlobalAppInfo() {
        return globalAppInfo;
    }

    /**
     * 登记应用信息，它的appId成为当前appId
     */
    public synchronized void updateAppInfo(AppInfo appInfo) {
        if (appInfo != null && !TextUtils.isEmpty(appInfo.getAppId())) {
            globalAppInfo = appInfo;
            GlobalConfig.registerAppInfo(appInfo);
        }
    }
}
