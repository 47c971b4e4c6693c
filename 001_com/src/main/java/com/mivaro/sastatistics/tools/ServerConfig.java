package com.mivaro.sastatistics.tools;

import com.mivaro.mobile.pscassistant.common.config.UrlConfig;

import java.net.URLEncoder;

/**
 * SA 统计服务端的地址与应用 key。环境随宿主 UrlConfig.ENV："local" 时为 UrlConfig.LOCAL_BASE + "sa/"
 */
public final class ServerConfig {
    private final String appKey;

    public ServerConfig(String appKey) {
        this.appKey = appKey == null ? "" : appKey;
    }

    static String baseUrl() {
        if ("local".equals(UrlConfig.ENV) && UrlConfig.LOCAL_BASE != null) {
            return UrlConfig.LOCAL_BASE + "sa/";
        }
        return "https://sa.example/sa/";
    }

    /** URL 编码后的应用 key */
    public String getAppKey() {
        try {
            return URLEncoder.encode(appKey, "UTF-8");
        } catch (Exception e) {
            return appKey;
        }
    }

    public String getCollectUrl() {
        return baseUrl() + "collect";
    }

    public String getConfigUrl() {
        return baseUrl() + "config";
    }

    public String getVisualUrl() {
        return baseUrl().replaceFirst("^http", "ws") + "visual";
    }
}
