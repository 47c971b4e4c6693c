package com.mivaro.mobile.pscassistant.common.config;

/**
 * 当前运行环境，由 SuningApplication.invokeEnv 设置
 */
public class AppEnv {
    public static String currentEnv = "prd";
}
