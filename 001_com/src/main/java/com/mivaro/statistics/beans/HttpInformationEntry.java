package com.mivaro.statistics.beans;

import android.text.TextUtils;

import com.mivaro.statistics.core.PageTrackManager;

import java.util.UUID;

/**
 * 一次网络请求的监控数据：地址、各阶段时间点（毫秒）、状态与异常
 */
public final class HttpInformationEntry {

    /** 请求头中携带页面来源的字段名，只用于统计，发送前去掉 */
    private static final String SN_PAGE_SOURCE = "sn_page_source";
    private static final String HIRO_TRACE_ID_KEY = "hiro_trace_id";
    private static final String HIRO_TRACE_TYPE_KEY = "hiro_trace_type";

    public long dnsStart;
    public long dnsEnd;
    public long connectStart;
    public long connectEnd;
    public long secureConnStart;
    public long secureConnEnd;
    public long sendStart;
    public long sendEnd;
    public long firstPkgStart;
    public long remainingPkgStart;
    public long remainingPkgEnd;
    public long redirectEnd;

    private long redirectStart;
    private long firstPkgEnd;
    private String endTime = "";
    private String requestHostUrl = "";
    private String pageUrl = "";
    private String pageInfo = "";
    private String requestHead = "";
    private String responseHead = "";
    private String statusCode = "";
    private String responseLength = "";
    private String exceptionCode = "";
    private String exceptionMessage = "";
    private String remoteIp = "";
    private int maaFast = -1;
    private final String hiroTraceId = UUID.randomUUID().toString().replace("-", "");
    private final String hiroTraceType = "1";

    public String getRequestHostUrl() {
        return requestHostUrl;
    }

    public void setRequestHostUrl(String requestHostUrl) {
        this.requestHostUrl = requestHostUrl == null ? "" : requestHostUrl;
    }

    public String getSN_page_source() {
        return SN_PAGE_SOURCE;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl == null ? "" : pageUrl;
    }

    /** 记录当前页面 */
    public void setPageInfo() {
        this.pageInfo = PageTrackManager.getInstance().getCurrentPageName();
    }

    public String getHiro_trace_id_key() {
        return HIRO_TRACE_ID_KEY;
    }

    public String getHiro_trace_id() {
        return hiroTraceId;
    }

    public String getHiro_trace_type_key() {
        return HIRO_TRACE_TYPE_KEY;
    }

    public String getHiro_trace_type() {
        return hiroTraceType;
    }

    public void setRequestHead(String requestHead) {
        this.requestHead = requestHead;
    }

    public void setResponseHead(String responseHead) {
        this.responseHead = responseHead;
    }

    public void setFirstPkgEnd(long firstPkgEnd) {
        this.firstPkgEnd = firstPkgEnd;
    }

    public long getRedirectStart() {
        return redirectStart;
    }

    public void setRedirectStart(long redirectStart) {
        this.redirectStart = redirectStart;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = String.valueOf(endTime);
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setResponseLength(String responseLength) {
        this.responseLength = responseLength;
    }

    public String getExceptionCode() {
        return exceptionCode;
    }

    public void setExceptionCode(String exceptionCode) {
        this.exceptionCode = exceptionCode;
    }

    public void setExceptionMessage(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }

    public void setRemoteIp(String remoteIp) {
        this.remoteIp = remoteIp;
    }

    public void setMaaFast(int maaFast) {
        this.maaFast = maaFast;
    }

    private static String span(long start, long end) {
        return start > 0 && end >= start ? String.valueOf(end - start) : "";
    }

    /**
     * 上报格式：地址|页面|状态码|响应长度|DNS|连接|TLS|发送|首包|接收|重定向|异常码|异常信息|远端IP|MAA|结束时间|trace id|请求头|响应头
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(256);
        sb.append(requestHostUrl).append("|")
                .append(TextUtils.isEmpty(pageUrl) ? pageInfo : pageUrl).append("|")
                .append(statusCode).append("|")
                .append(responseLength).append("|")
                .append(span(dnsStart, dnsEnd)).append("|")
                .append(span(connectStart, connectEnd)).append("|")
                .append(span(secureConnStart, secureConnEnd)).append("|")
                .append(span(sendStart, sendEnd)).append("|")
                .append(span(firstPkgStart, firstPkgEnd)).append("|")
                .append(span(remainingPkgStart, remainingPkgEnd)).append("|")
                .append(span(redirectStart, redirectEnd)).append("|")
                .append(exceptionCode).append("|")
                .append(exceptionMessage == null ? "" : exceptionMessage.replace("|", " ")).append("|")
                .append(remoteIp).append("|")
                .append(maaFast).append("|")
                .append(endTime).append("|")
                .append(hiroTraceId).append("|")
                .append(requestHead == null ? "" : requestHead.replace("|", " ")).append("|")
                .append(responseHead == null ? "" : responseHead.replace("|", " "));
        return sb.toString();
    }
}
