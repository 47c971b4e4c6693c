package com.mivaro.statistics.http;

import android.text.TextUtils;
import android.util.Base64;

import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.statistics.StatisticsCore;
import com.mivaro.statistics.tools.TraceLogger;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 埋点数据上传：按服务器环境选地址，队列数据以表单提交到 "upload/队列名"，
 * 文件以表单（name，Base64 的 file）提交到 "upload/file"。服务端返回 {"code":"0"} 为成功。
 * 环境：1 生产，2 预发，3 测试，0 本地（UrlConfig.LOCAL_BASE + "cloudytrace/"）。
 */
public final class HttpUploader {

    private static final String TAG = "HttpUploader";
    public static final String ENV_LOCAL = "0";

    private final String baseUrl;
    private final String appKey;

    public HttpUploader(String serverEnv, String appKey) {
        this.baseUrl = baseUrlOf(serverEnv);
        this.appKey = appKey == null ? "" : appKey;
    }

    private static String baseUrlOf(String serverEnv) {
        if ("2".equals(serverEnv)) {
            return "https://cloudytracepre.example/cloudytrace/";
        } else if ("3".equals(serverEnv)) {
            return "https://cloudytracesit.example/cloudytrace/";
        } else if (ENV_LOCAL.equals(serverEnv)) {
            return UrlConfig.LOCAL_BASE == null ? "" : UrlConfig.LOCAL_BASE + "cloudytrace/";
        }
        return "https://cloudytrace.example/cloudytrace/";
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * 上传一条队列记录
     *
     * @param queueType 队列名
     * @param values    记录数据（key_data）
     * @param params    随记录的字段（sys_data 等）
     * @param gzip      保留参数，数据不压缩
     * @return 服务端确认成功
     */
    public boolean upload(String queueType, String values, Map<String, Object> params, boolean gzip) {
        if (TextUtils.isEmpty(baseUrl)) {
            return false;
        }
        StringBuilder form = new StringBuilder();
        try {
            form.append("appKey=").append(URLEncoder.encode(appKey, "UTF-8"));
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                form.append('&').append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
            form.append("&key_data=").append(URLEncoder.encode(values == null ? "" : values, "UTF-8"));
            return post(baseUrl + "upload/" + queueType, "application/x-www-form-urlencoded",
                    form.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            TraceLogger.warn(TAG, "upload " + queueType + " failed: " + e);
            return false;
        }
    }

    /** 上传原生崩溃压缩包 */
    public static boolean upload(File file) {
        return uploadFile(file);
    }

    /** 上传日志压缩包 */
    public static boolean uploadFile(File file) {
        HttpUploader uploader = StatisticsCore.getInstance().getHttpUploader();
        if (file == null || !file.isFile() || TextUtils.isEmpty(uploader.baseUrl)) {
            return false;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            String form = "appKey=" + URLEncoder.encode(uploader.appKey, "UTF-8")
                    + "&name=" + URLEncoder.encode(file.getName(), "UTF-8")
                    + "&file=" + URLEncoder.encode(Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP), "UTF-8");
            return post(uploader.baseUrl + "upload/file", "application/x-www-form-urlencoded", form.getBytes("UTF-8"));
        } catch (Exception e) {
            TraceLogger.warn(TAG, "upload file failed: " + e);
            return false;
        }
    }

    private static boolean post(String url, String contentType, byte[] body) throws Exception {
        HttpURLConnection conn = open(url, contentType);
        try {
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
            return isSuccess(conn);
        } finally {
            conn.disconnect();
        }
    }

    private static HttpURLConnection open(String url, String contentType) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        conn.setRequestProperty("Content-Type", contentType);
        return conn;
    }

    private static boolean isSuccess(HttpURLConnection conn) throws Exception {
        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
            return false;
        }
        String body = HttpRequester.readAll(conn.getInputStream());
        return "0".equals(new JSONObject(body).optString("code"));
    }
}
