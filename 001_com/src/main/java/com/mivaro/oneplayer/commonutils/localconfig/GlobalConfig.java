/*
 * Process-wide static configuration. Plain setters and getters hold host, environment, ids,
 * session and version strings, while registerAppInfo fills a map of AppInfo records and makes the
 * registered id current. getAppPlt, getPlatform and getMipChannel resolve through the current
 * appId into that map. They return null until an AppInfo is registered, or until setAppId points
 * at a registered id.
 */
package com.mivaro.oneplayer.commonutils.localconfig;

import android.content.Context;
import android.text.TextUtils;

import com.mivaro.oneplayer.commonutils.DefaultConstants;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 通用配置类
 */
public class GlobalConfig {

    /**
     * Keyed by AppInfo.appId; a second registration with the same id replaces the earlier record.
     */
    private static HashMap<String, AppInfo> appInfoMap = new HashMap<>();
    private static String appId, channel, extraConfig, appName, appVersion, serverHost, environment, deviceId, userId,  projectId, sessionToken;
    private static ArrayList<String> whitelist;

    static {
        // Environment starts from DefaultConstants and can be replaced by setEnvironment; isSit,
        // isPrd and isXg compare it as an exact, case-sensitive string.
        environment = DefaultConstants.DEFAULT_ENVIRONMENT;
    }

    public static String getAppId() {
        return appId;
    }

    public static void registerAppInfo(AppInfo info) {
        // Null infos and infos with an empty id are ignored; otherwise the most recently
        // registered id becomes the current appId used by the lookups below.
        if (info != null && !TextUtils.isEmpty(info.getAppId())) {
            appId = info.getAppId();
            appInfoMap.put(info.getAppId(), info);
        }
    }

    public static boolean isSit() {
        return "sit".equals(environment);
    }

    public static boolean isPrd() {
        return "prd".equals(environment);
    }
    public static boolean isXg() {
        return "xg".equals(environment);
    }

    /**
     * 环境
     */
    public static void setEnvironment(String env) {
        environment = env;
    }

    /**
     * 应用名称
     */
    public static String getAppName(Context context) {
        // The context argument is not read; this and the other Context getters just return the
        // stored static value.
        return appName;
    }

    /**
     * 设置应用名称
     */
    public static void setAppName(String appName) {
        GlobalConfig.appName = appName;
    }

    /**
     * Unlike the other lookups, this one takes the id explicitly. It returns null for an empty id
     * or one never registered; for example, getAppKey("x") with no AppInfo "x" gives null.
     */
    public static String getAppKey(String appId) {
        String key = null;
        if (TextUtils.isEmpty(appId)) {
            return key;
        }
        AppInfo info = appInfoMap.get(appId);
        if (info != null) {
            key = info.getAppKey();
        }
        return key;
    }

    /**
     * 设置应用版本
     */
    public static void setAppVersion(String appVersion) {
        GlobalConfig.appVersion = appVersion;
    }


    /**
     * Stores the caller's list reference as given, and getWhitelist returns that same reference.
     */
    public static void setWhitelist(ArrayList<String> whitelist) {
        GlobalConfig.whitelist = whitelist;
    }

    public static ArrayList<String> getWhitelist() {
        return whitelist;
    }

    /**
     * 获取应用版本
     */
    public static String getAppVersion(Context context) {
        return appVersion;
    }

    /**
     * Reads appPlt from the AppInfo of the current appId, returning null when appId is empty or no
     * record was registered under it. getPlatform and getMipChannel follow the same path.
     */
    public static String getAppPlt(Context context) {
        String appPlt = null;
        if (TextUtils.isEmpty(appId)) {
            return appPlt;
        }
        AppInfo info = appInfoMap.get(appId);
        if (info != null) {
            appPlt = info.getAppPlt();
        }
        return appPlt;
    }

    /**
     * Changes which registered AppInfo the lookups use without touching the map, so an
     * unregistered id makes those lookups return null.
     */
    public static void setAppId(String appId) {
        GlobalConfig.appId = appId;
    }

    /**
     * 获取设备id
     */
    public static String getDeviceId(Context context) {
        return deviceId;
    }

    /**
     * 设置设备id
     */
    public static void setDeviceId(String deviceId) {
        GlobalConfig.deviceId = deviceId;
    }

    /**
     * 扩展部分，备用属性
     */
    public static void setExtraConfig(String extraConfig) {
        GlobalConfig.extraConfig = extraConfig;
    }

    /**
     * 渠道
     */
    public static String getChannel(Context context) {
        return channel;
    }

    /**
     * 设置渠道
     */
    public static void setChannel(String channel) {
        GlobalConfig.channel = channel;
    }

    public static String getPlatform(Context context) {
        String mPlatform = null;
        if (TextUtils.isEmpty(appId)) {
            return mPlatform;
        }
        AppInfo info = appInfoMap.get(appId);
        if (info != null) {
            mPlatform = info.getPlatform();
        }
        return mPlatform;
    }

    public static String getMipChannel(Context context) {
        String mipChannel = null;
        if (TextUtils.isEmpty(appId)) {
            return mipChannel;
        }
        AppInfo info = appInfoMap.get(appId);
        if (info != null) {
            mipChannel = info.getMipChannel();
        }
        return mipChannel;
    }

    /**
     * 获取用户id
     */
    public static String getUserId(Context context) {
        return userId;
    }

    /**
     * 设置用户id
     */
    public static void setUserId(String userId) {
        GlobalConfig.userId = userId;
    }

    /**
     * 获取用户session token
     */
    public static String getSessionToken(Context context) {
        return sessionToken;
    }

    /**
     * 设置用户session token
     */
    public static void setSessionToken(String sessionToken) {
        GlobalConfig.sessionToken = sessionToken;
    }

    public static String getProjectId(Context context) {
        return projectId;
    }

    /**
     * 设置项目id
     */
    public static void setProjectId(String projectId) {
        GlobalConfig.projectId = projectId;
    }

    public static String getServerHost() {
        return serverHost;
    }

    /**
     * 设置服务器地址
     */
    public static void setServerHost(String serverHost) {
        GlobalConfig.serverHost = serverHost;
    }
}
