/*
 * Holds one HTTP request log entry, filled by the nine-argument constructor or left unset by the
 * no-argument one; both read the ExtraParams value at construction. toString writes the fields
 * pipe-separated, passes the URL, request params and response body through Codec.encode, and
 * writes the error message with "|" replaced by %7C, or "-" when it is null.
 */
package com.mivaro.statistics.beans;

import com.mivaro.statistics.tools.Codec;

/**
 * HttpRequest日志模型
 */
public final class HttpRequestLog {

    private String logTime;
    private String requestUrl;
    private String networkType;
    private String clientIp;
    private String requestParams;
    private String responseCode;
    private String costTime;
    private String errorMessage;
    private String responseBody;
    private String exclusive;           //扩展字段

    public HttpRequestLog(final String logTime, final String requestUrl, final String networkType, final
    String clientIp, final String requestParams, final String responseCode, final String costTime, final String
                           errorMessage, final String responseBody) {
        this.logTime = logTime;
        this.requestUrl = requestUrl;
        this.networkType = networkType;
        this.clientIp = clientIp;
        this.requestParams = requestParams;
        this.responseCode = responseCode;
        this.costTime = costTime;
        this.errorMessage = errorMessage;
        this.responseBody = responseBody;
        this.exclusive = ExtraParams.toEncryptedJson();
    }

    public HttpRequestLog() {
        this.exclusive = ExtraParams.toEncryptedJson();
    }

    /**
     * 将数据转为字符串输出
     */
    @Override
    public final String toString() {
        final StringBuffer sb = new StringBuffer(100);
        // Two pipes follow the response body, so the line has an empty field just before
        // exclusive.
        sb.append(logTime).append("|").
                append(Codec.encode(requestUrl)).append("|").
                append(networkType).append("|").
                append(clientIp).append("|").
                append(Codec.encode(requestParams)).append("|").
                append(responseCode).append("|").
                append(costTime).append("|").
                append(errorMessage == null ? "-" : errorMessage.replace("|", "%7C")).append
                ("|").
                append(Codec.encode(responseBody)).append("|").append("|").append(exclusive);
        return sb.toString();
    }

}
