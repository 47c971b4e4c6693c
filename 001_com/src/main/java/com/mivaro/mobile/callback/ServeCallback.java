package com.mivaro.mobile.callback;

/**
 * 模块处理一个 serve 请求后的回调。
 */
public interface ServeCallback {
}
