package com.mivaro.statistics.http.callback;

/**
 * 网络请求结果回调
 */
public interface HttpCallback {

    void onSuccess(String content);

    /**
     * @param status HTTP 状态码，没有响应时为 -1
     * @param error  失败原因
     */
    void onFailure(int status, Throwable error);
}
