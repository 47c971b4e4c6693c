package com.mivaro.mobile.lsy.base.config.app;

/**
 * 应用的固定配置。
 */
public class AppConfig {
    /** 应用名，插件取它识别宿主 */
    public static final String APP_NAME = "pscassistant";
}
