package com.mivaro.statistics.tools;

import com.mivaro.statistics.beans.HttpInformationEntry;
import com.mivaro.statistics.monitor.HttpInfoRecorder;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * 一个监控连接的时间点：连接、开始发送、收到响应（记录一次）、失败
 */
final class ConnectionRecorder {
    private final HttpInformationEntry entry;
    private boolean recorded;

    ConnectionRecorder(HttpInformationEntry entry) {
        this.entry = entry;
    }

    void connect(HttpURLConnection connection) throws IOException {
        HttpInfoRecorder.setRequestHost(connection, entry);
        entry.connectStart = Codec.now();
        try {
            connection.connect();
        } catch (IOException e) {
            throw failed(connection, e);
        }
        entry.connectEnd = Codec.now();
    }

    void sending() {
        if (entry.sendStart == 0) {
            entry.sendStart = Codec.now();
        }
    }

    synchronized void received(HttpURLConnection connection) throws IOException {
        if (recorded) {
            return;
        }
        recorded = true;
        HttpInfoRecorder.setRequestHost(connection, entry);
        entry.sendEnd = Codec.now();
        entry.firstPkgStart = entry.sendEnd;
        entry.setStatusCode(String.valueOf(connection.getResponseCode()));
        entry.setResponseLength(String.valueOf(connection.getContentLength()));
        entry.setEndTime(Codec.now());
        if (!Codec.isFiltered(entry)) {
            HttpInfoRecorder.recordEntry(entry);
        }
    }

    synchronized IOException failed(HttpURLConnection connection, IOException e) {
        if (recorded) {
            return e;
        }
        recorded = true;
        HttpInfoRecorder.setRequestHost(connection, entry);
        return HttpInfoRecorder.recordException(e, entry);
    }
}
