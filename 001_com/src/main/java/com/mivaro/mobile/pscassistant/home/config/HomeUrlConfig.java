package com.mivaro.mobile.pscassistant.home.config;

import com.mivaro.mobile.pscassistant.common.config.UrlConfig;

/**
 * 首页楼层图片地址：楼层数据里的 picUrl 是相对图片服务的路径
 */
public class HomeUrlConfig {

    public static String getImageBaseUrl() {
        return UrlConfig.IMAGE_BASE_URL;
    }
}
