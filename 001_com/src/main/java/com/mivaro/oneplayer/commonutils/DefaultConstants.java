package com.mivaro.oneplayer.commonutils;

/**
 * 默认配置
 */
public class DefaultConstants {
    /** 未设置环境时为生产环境 */
    public static final String DEFAULT_ENVIRONMENT = "prd";
}
