package com.mivaro.mobile.pscassistant.common.config;

/**
 * 打包配置：评测包显示的环境名，由 SuningApplication.invokeEnv 设置
 */
public class AppConfig {
    public static String envType = "";
}
