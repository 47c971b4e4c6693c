package com.mivaro.mobile.pscassistant.ebuydetail.util;

import com.mivaro.mobile.pscassistant.common.config.UrlConfig;

/**
 * 易购商品详情（商品销售信息）接口的根地址
 */
public class DetailUrlConfig {

    private DetailUrlConfig() {
    }

    public static String getBaseUrl() {
        return UrlConfig.DH_BASE_URL + "pds/";
    }
}
