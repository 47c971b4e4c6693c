package com.mivaro.mobile.ebuy.snsdk.net.model;

/**
 * 网络任务的错误：errorType 说明错误的种类，statusCode 为 HTTP 状态码（没有响应时为 0）。
 */
public class SuningNetError extends Exception {
    /** 连不上服务器（无网络、拒绝连接、超时）。 */
    public static final int ERROR_TYPE_NO_CONNECTION = 1;
    /** 服务器返回了错误的 HTTP 状态码。 */
    public static final int ERROR_TYPE_SERVER = 2;
    /** 返回内容无法解析。 */
    public static final int ERROR_TYPE_PARSE = 3;

    public final int errorType;
    public final int statusCode;

    public SuningNetError(int errorType, int statusCode, String message) {
        super(message);
        this.errorType = errorType;
        this.statusCode = statusCode;
    }

    public SuningNetError(int errorType, int statusCode, String message, Throwable cause) {
        super(message, cause);
        this.errorType = errorType;
        this.statusCode = statusCode;
    }
}
