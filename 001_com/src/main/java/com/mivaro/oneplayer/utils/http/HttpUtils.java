package com.mivaro.oneplayer.utils.http;

import android.os.Bundle;
import android.text.TextUtils;

import com.mivaro.oneplayer.utils.basemode.BaseLocalModel;
import com.mivaro.oneplayer.utils.log.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;

/**
 * 播放器SDK的http请求
 */
public class HttpUtils {
    /** 超时 */
    public static final int EXP_TIMEOUT = 4;
    /** 域名无法解析 */
    public static final int EXP_UNKNOWN_HOST = 5;

    private static final int DEFAULT_TIMEOUT = 10000;

    /**
     * GET请求，参数拼在地址后
     */
    public static BaseLocalModel httpGets(String url, Bundle params) {
        StringBuilder sb = new StringBuilder(url);
        if (params != null) {
            for (String key : params.keySet()) {
                Object value = params.get(key);
                if (value == null) {
                    continue;
                }
                char last = sb.charAt(sb.length() - 1);
                if (last != '?' && last != '&') {
                    sb.append(sb.indexOf("?") < 0 ? '?' : '&');
                }
                sb.append(encode(key)).append('=').append(encode(String.valueOf(value)));
            }
        }
        return request("GET", sb.toString(), null, DEFAULT_TIMEOUT);
    }

    /**
     * play请求，失败时最多重试maxRetryCount次
     */
    public static BaseLocalModel httpGetForPlay(String url, long timeout, int maxRetryCount) {
        BaseLocalModel model = request("GET", url, null, (int) (timeout > 0 ? timeout : DEFAULT_TIMEOUT));
        for (int i = 0; i < maxRetryCount && (model.getErrorCode() < 200 || model.getErrorCode() >= 300); i++) {
            model = request("GET", url, null, (int) (timeout > 0 ? timeout : DEFAULT_TIMEOUT));
        }
        return model;
    }

    /**
     * POST一段json
     */
    public static BaseLocalModel httpPostJson(String url, String json) {
        return request("POST", url, json, DEFAULT_TIMEOUT);
    }

    private static BaseLocalModel request(String method, String url, String body, int timeout) {
        BaseLocalModel model = new BaseLocalModel();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod(method);
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                OutputStream out = conn.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            int code = conn.getResponseCode();
            model.setErrorCode(code);
            model.setMessage(conn.getResponseMessage());
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            if (in != null) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) != -1) {
                    bytes.write(buf, 0, n);
                }
                in.close();
                model.setData(bytes.toString("UTF-8"));
            }
        } catch (SocketTimeoutException e) {
            model.setExpType(EXP_TIMEOUT);
            model.setMessage(e.getMessage());
        } catch (UnknownHostException e) {
            model.setExpType(EXP_UNKNOWN_HOST);
            model.setMessage("Unable to resolve host");
        } catch (Exception e) {
            model.setMessage(TextUtils.isEmpty(e.getMessage()) ? e.toString() : e.getMessage());
            LogUtils.error("http " + method + " " + url + " failed: " + e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return model;
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }
}
