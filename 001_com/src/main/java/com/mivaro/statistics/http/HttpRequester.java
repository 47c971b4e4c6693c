package com.mivaro.statistics.http;

import com.mivaro.statistics.core.executor.TaskExecutor;
import com.mivaro.statistics.http.callback.HttpCallback;
import com.mivaro.statistics.tools.TraceLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 组件自身的简单 GET 请求，在后台线程执行并回调
 */
public final class HttpRequester {

    private HttpRequester() {
    }

    public static void get(final String tag, final String url, final HttpCallback callback) {
        TaskExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    int status = conn.getResponseCode();
                    if (status != HttpURLConnection.HTTP_OK) {
                        callback.onFailure(status, new IOException("HTTP " + status));
                        return;
                    }
                    callback.onSuccess(readAll(conn.getInputStream()));
                } catch (Exception e) {
                    TraceLogger.warn(tag, "request failed: " + e);
                    callback.onFailure(-1, e);
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }

    static String readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
