package com.mivaro.sastatistics.http;

/**
 * 直接发送的结果回调
 */
public interface SendResultCallback {
    void sendResultCallback(boolean result, String tag);
}
