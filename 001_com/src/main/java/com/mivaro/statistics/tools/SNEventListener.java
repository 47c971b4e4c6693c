/*
 * Records timing and metadata for one OkHttp3 call into a single HttpInformationEntry. Each
 * lifecycle callback stamps a wall-clock millisecond field for DNS, connect, TLS, send and the
 * first and remaining packages, and responseHeadersEnd adds the status and headers. The first of
 * an error status, an empty body, callEnd or callFailed calls trySyncHttpData, which completes the
 * host URL and end time and hands the entry to HttpInfoRecorder; isEnd keeps later triggers from
 * submitting again. A static ThreadLocal carries the MAA accelerate flag onto the entry and is
 * cleared after reading.
 */
package com.mivaro.statistics.tools;

import android.text.TextUtils;

import com.mivaro.statistics.beans.HttpInformationEntry;
import com.mivaro.statistics.monitor.HttpInfoRecorder;
import com.mivaro.statistics.http.CloudyTraceInterceptor;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Collections;
import java.util.List;

import okhttp3.Protocol;
import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp3 的事件监听器，用于收集发起的网络请求监控数据
 */
public class SNEventListener extends EventListener {
    // 持有 ThreadLocal,供 syncMaaFastState 获取当前线程的 MAA 加速身份
    static ThreadLocal<Integer> sMaaFastThreadLocal = new ThreadLocal<>();
    /**
     * Installed by SNInstrumentation.newBuilder3 through eventListenerFactory, so clients built
     * there report through this class.
     */
    public static final EventListener.Factory FACTORY = new EventListenerFactory();
    /**
     * Several end events can arrive for one call, e.g. a 404 status and then callEnd; only the
     * first submits.
     */
    boolean isEnd = false;
    final HttpInformationEntry entry;
    final long callId;
    final long callStartNanos;

    public SNEventListener(long callId, long callStartNanos) {
        this.callId = callId;
        this.callStartNanos = callStartNanos;
        // One entry per listener; all callbacks of the call write into it.
        this.entry = new HttpInformationEntry();
    }

    private void printEvent(String name) {
    }

    @Override
    public void callStart(Call call) {
        printEvent("callStart");

        try {
            // Failure is ignored here and the host URL is derived again in trySyncHttpData when
            // still empty.
            entry.setRequestHostUrl(HostUrlExtractor.extract(new RequestWrapper(call.request())));
        } catch (Exception ex) {
        }

        super.callStart(call);
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        super.dnsStart(call, domainName);
        printEvent("dnsStart");

        // Timestamps are System.currentTimeMillis values, so phase durations are differences; e.g.
        // dnsStart 1000 and dnsEnd 1042 give 42 ms.
        entry.dnsStart = System.currentTimeMillis();
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        printEvent("dnsEnd");

        entry.dnsEnd = System.currentTimeMillis();
        Codec.fillDnsInfo(inetAddressList, entry);
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        printEvent("connectStart");

        entry.connectStart = System.currentTimeMillis();
    }

    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        printEvent("secureConnectStart");

        // Stamped only for TLS connections; for plain HTTP both secure fields keep their defaults.
        entry.secureConnStart = System.currentTimeMillis();
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        printEvent("secureConnectEnd");

        entry.secureConnEnd = System.currentTimeMillis();
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy,
                           Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        entry.connectEnd = System.currentTimeMillis();
        printEvent("connectEnd");
    }

    @Override
    public void requestHeadersStart(Call call) {
        super.requestHeadersStart(call);
        // Sending is measured from the start of header writing.
        entry.sendStart = System.currentTimeMillis();
        printEvent("requestHeadersStart");
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        printEvent("requestHeadersEnd");
        try {
            // The header named by getSN_page_source carries the page URL; when present it is
            // copied to the entry and removed from the local request value.
            String pageUrl = request.header(entry.getSN_page_source());
            if (!TextUtils.isEmpty(pageUrl)) {

                entry.setPageUrl(pageUrl);
                request = request.newBuilder().removeHeader(entry.getSN_page_source()).build();
            }
        } catch (Exception ex) {
            // If reading the header fails, the trace headers are skipped and super receives the
            // original request.
            super.requestHeadersEnd(call, request);
            return;
        }

        try {
            // Adds the trace id and type headers to the local request value and records the
            // resulting header set as a string; super below receives this rebuilt value.
            request = request.newBuilder()
                    .header(entry.getHiro_trace_id_key(), entry.getHiro_trace_id())
                    .header(entry.getHiro_trace_type_key(), entry.getHiro_trace_type())
                    .build();
            entry.setRequestHead(Collections.singletonList(request.headers()).toString());
            // Set here for requests without a body; requestBodyEnd overwrites both fields when a
            // body is written.
            entry.sendEnd = System.currentTimeMillis();
            entry.firstPkgStart = System.currentTimeMillis();
        } catch (Exception ex) {
        }

        super.requestHeadersEnd(call, request);
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        printEvent("requestBodyEnd");

        entry.sendEnd = System.currentTimeMillis();
        entry.firstPkgStart = System.currentTimeMillis();
    }

    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        printEvent("responseHeadersStart");

        // Stamped when response headers begin, before firstPkgEnd, which responseHeadersEnd
        // stamps.
        entry.remainingPkgStart = System.currentTimeMillis();
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        super.responseHeadersEnd(call, response);
        printEvent("responseHeadersEnd");

        try {
            entry.setFirstPkgEnd(System.currentTimeMillis());
            entry.setStatusCode("" + response.code());
            // The header block is flattened onto one line: each | becomes a space and each newline
            // a semicolon.
            entry.setResponseHead(Collections.singletonList(response.headers()).toString().replace("|", " ").replace("\n", ";"));
            // A status of 400 or above submits immediately, before any body is read; later end
            // events find isEnd already set.
            if (response.code() >= 400) {
                trySyncHttpData(call);
            }

            // Picks up the MAA flag left on this thread, if any.
            syncMaaFastState();
        } catch (Exception ex) {
        }

    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        printEvent("responseBodyEnd");

        entry.remainingPkgEnd = System.currentTimeMillis();
        entry.setResponseLength("" + byteCount);

        // An empty body submits at once; otherwise callEnd or callFailed triggers submission.
        if (byteCount == 0) trySyncHttpData(call);
    }

    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
        printEvent("callEnd");

        trySyncHttpData(call);
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        super.callFailed(call, ioe);
        printEvent("callFailed");

        // The exception details are filled before submission, so the failed call is recorded with
        // its error.
        Codec.fillException(entry, ioe);
        trySyncHttpData(call);
        syncMaaFastState();
    }

    // 提交监控数据，只提交一次
    private void trySyncHttpData(Call call) {
        // The flag is set before any work, so a submission that throws is not retried by later
        // events.
        if (!isEnd) {
            isEnd = true;
            printEvent("trySyncHttpData");
            try {
                if (TextUtils.isEmpty(entry.getRequestHostUrl())) {
                    entry.setRequestHostUrl(HostUrlExtractor.extract(new RequestWrapper(call.request())));
                }

                // A value left in CloudyTraceInterceptor.ct0000 overrides the host URL derived
                // from the request and is removed after use, so a later call does not inherit it.
                String hostUrl = CloudyTraceInterceptor.ct0000.get();
                if (!TextUtils.isEmpty(hostUrl)) {
                    entry.setRequestHostUrl(HostUrlExtractor.extract(new RequestWrapper(call.request(), hostUrl)));
                    CloudyTraceInterceptor.ct0000.remove();
                }

                // Logged at error level for every submitted entry, whatever the status.
                TraceLogger.error("HttpInfo: " + entry.toString());
                entry.setEndTime(Codec.now());

                // Entries rejected by Codec.isFiltered are not recorded, though isEnd stays set.
                if (!Codec.isFiltered(entry)) {
                    HttpInfoRecorder.recordEntry(entry);
                }
            } catch (Exception ex) {
            }
        }
    }

    private void syncMaaFastState() {
        // Read and cleared so the flag applies to one call only; a null leaves the entry's value
        // unchanged.
        if (sMaaFastThreadLocal.get() != null) {
            entry.setMaaFast(sMaaFastThreadLocal.get());
            sMaaFastThreadLocal.remove();
        }
    }
}
