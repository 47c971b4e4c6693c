package com.mivaro.statistics.config;

import java.nio.charset.Charset;

/**
 * 埋点组件常量
 */
public final class StatisticsConstant {
    public static final Charset ENCODE_UTF8 = Charset.forName("UTF-8");
}
