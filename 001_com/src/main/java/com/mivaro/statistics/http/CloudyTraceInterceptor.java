package com.mivaro.statistics.http;

/**
 * 网络请求拦截信息：当前线程请求的真实主机地址，由 SNEventListener 读取后清除
 */
public final class CloudyTraceInterceptor {
    public static final ThreadLocal<String> ct0000 = new ThreadLocal<>();
}
