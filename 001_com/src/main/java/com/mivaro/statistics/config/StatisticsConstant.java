package com.mivaro.statistics.config;

/**
 * 埋点组件常量
 */
public final class StatisticsConstant {
    public static final String ENCODE_UTF8 = "UTF-8";
}
