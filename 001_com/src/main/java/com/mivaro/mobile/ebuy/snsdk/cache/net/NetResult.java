package com.mivaro.mobile.ebuy.snsdk.cache.net;

/**
 * 一次图片下载的结果：HTTP 状态码与内容。
 */
public class NetResult {
    public final int responseCode;
    public final byte[] data;
    public final String errorMessage;

    public NetResult(int responseCode, byte[] data, String errorMessage) {
        this.responseCode = responseCode;
        this.data = data;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccess() {
        return data != null && responseCode >= 200 && responseCode < 300;
    }
}
