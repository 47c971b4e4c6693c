package com.mivaro.mobile.ebuy.snsdk.cache.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * ImageLoader 取图的连接：GET 地址，读回全部内容。
 */
public class BaseNetConnector {
    private static final int TIMEOUT_MS = 15000;

    public NetResult connect(String urlPath) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(urlPath).openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                return new NetResult(code, null, "HTTP " + code);
            }
            InputStream in = conn.getInputStream();
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return new NetResult(code, out.toByteArray(), null);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return new NetResult(-1, null, String.valueOf(e.getMessage()));
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
