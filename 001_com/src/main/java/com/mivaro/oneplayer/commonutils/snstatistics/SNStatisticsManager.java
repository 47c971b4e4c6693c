/*
 * Sets up the statistics SDK once and routes play, online-play, heartbeat, ad and custom events to
 * it, building each event's maps with SNStatisticsHelper. An enabled flag, set on every init call,
 * gates sending to the SDK. For play and online-play reports the maps are first handed to a
 * registered StatsCallback, which does not depend on that flag. init with enabled true must run
 * before events reach the SDK, since it supplies the context passed along with each event.
 */
package com.mivaro.oneplayer.commonutils.snstatistics;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.mivaro.newstatistics.StatisticsProcessor;
import com.mivaro.newstatistics.tools.StatisticConstant;
import com.mivaro.oneplayer.commonutils.localconfig.GlobalConfig;
import com.mivaro.oneplayer.utils.log.LogUtils;

import java.util.Map;

/**
 * Process-wide entry point that sends events to StatisticsProcessor and optionally copies the
 * play and online maps to a StatsCallback.
 */
public class SNStatisticsManager {

    /**
     * The single instance holds an application context, which is why the static-field lint warning
     * is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private static SNStatisticsManager instance;

    /**
     * Set only on the first init call made with enabled true; it also marks that the SDK has been
     * configured.
     */
    private Context appContext;

    private boolean enabled;

    private StatsCallback statsCallback;

    private SNStatisticsManager() {
    }

    /**
     * Creates the instance lazily, with a second null check inside the lock so two racing first
     * callers do not both construct one.
     */
    public static SNStatisticsManager getInstance() {
        if (instance == null) {
            synchronized (SNStatisticsManager.class) {
                if (instance == null) {
                    instance = new SNStatisticsManager();
                }
            }
        }
        return instance;
    }

    /**
     * Every call updates enabled, but the SDK is configured only on the first call made with
     * enabled true. A later call with false turns sending off without tearing anything down, and a
     * later true call turns it back on without configuring again.
     */
    public void init(Context context, boolean enabled) {
        this.enabled = enabled;
        if (appContext == null && enabled) {
            appContext = context.getApplicationContext();
            String appKey = GlobalConfig.getAppKey(GlobalConfig.getAppId());
            // An empty or null key from GlobalConfig is replaced by a fixed literal, so the SDK
            // always gets some key.
            appKey = TextUtils.isEmpty(appKey) ? "YOUR_APP_KEY" : appKey;

            StatisticsProcessor.getConfig()
                    .setDebug(false)
                    .setEnvironment(GlobalConfig.isSit() ? 0 : 1)
                    .setAppKey(appKey)
                    .init((Application) appContext.getApplicationContext());
            StatisticsProcessor.setTerminalType("androidphone");
            StatisticsProcessor.setUploadInterval(120l);
        }
    }

    public void setCustomEvent(String customCode, String customGroup, Map map) {
        if (!enabled) {
            return;
        }
        try {
            // Any exception from the SDK is swallowed without logging, so a failing custom event
            // never reaches the caller.
            StatisticsProcessor.onCustomEvent(customCode, customGroup, map);
        } catch (Exception e) {
        }
    }

    public void setAdParams(String customCode, SNStatsPlayParams playParams) {
        // Ad events go out as custom events with an empty group and the ad map only; there is no
        // extended map.
        setCustomEvent(customCode, "", SNStatisticsHelper.getAdParams(playParams));
    }

    public void setHeartBeatEvent(SNStatsPlayParams playParams) {
        setTypeParams(StatisticConstant.DataType.HEARTBEAT, SNStatisticsHelper.getHeartBeatParams(playParams), SNStatisticsHelper.getHeartBeatExtMapParams(playParams));
    }

    /**
     * The callback gets the maps with type 1 even when sending is disabled. The maps are built
     * again for the SDK, so the callback and the SDK each get their own instances.
     */
    public void setPlayParams(SNStatsPlayParams playParams) {
        if (statsCallback != null) {
            statsCallback.onStatisticInfo(SNStatisticsHelper.getPlayParams(playParams), SNStatisticsHelper.getPlayExtMapParams(playParams), 1);
        }
        if (enabled) {
            setTypeParams(StatisticConstant.DataType.PLAY, SNStatisticsHelper.getPlayParams(playParams), SNStatisticsHelper.getPlayExtMapParams(playParams));
        }
    }

    public void setPlayOnlineParams(SNStatsPlayParams playParams) {
        if (statsCallback != null) {
            // Type 2 tells the callback these are online-play maps rather than play maps.
            statsCallback.onStatisticInfo(SNStatisticsHelper.getPlayOnlineParams(playParams), SNStatisticsHelper.getPlayOnlineExtMapParams(playParams), 2);
        }
        if (enabled) {
            setTypeParams(StatisticConstant.DataType.PLAYONLINE, SNStatisticsHelper.getPlayOnlineParams(playParams), SNStatisticsHelper.getPlayOnlineExtMapParams(playParams));
        }
    }

    /**
     * The enabled check here also covers setHeartBeatEvent, which calls in without checking. Its
     * maps are still built first, then dropped when sending is disabled.
     */
    private void setTypeParams(StatisticConstant.DataType dataType, Map<String, String> map, Map<String, String> extMap) {
        if (!enabled) {
            return;
        }
        try {
            StatisticsProcessor.onEvent(appContext, dataType, "oneplayer", map, extMap);
            // Each sent event and both of its maps are logged at error level; the log runs only if
            // onEvent did not throw.
            LogUtils.error("SNStats sdk dataType = " + dataType.name() + ",map:" + map + "=============extMap:" + extMap);
        } catch (Exception e) {
            LogUtils.error("SNStatisticsManager Exception:" + e);
        }
    }

    /**
     * 注册统计信息回调的监听
     */
    public void setStatsCallback(StatsCallback statsCallback) {
        // Replaces any earlier listener; passing null stops the callback copies.
        this.statsCallback = statsCallback;
    }
}
