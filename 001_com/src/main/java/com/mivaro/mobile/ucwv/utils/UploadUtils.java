package com.mivaro.mobile.ucwv.utils;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.mivaro.mobile.ebuy.snsdk.net.SuningCaller;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.ucwv.model.UFile;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * 图片上传：在后台线程把各图片文件作为 "images" 字段以 multipart POST 发到 url（带应用的 Cookie），
 * 响应 JSON 的 errorCode 为 "1" 时失败（提示取 errorMessage），否则成功（结果取 url）。
 * 结果以 UPLOAD_IMAGE_SUCCESS / UPLOAD_IMAGE_FAILED 发给 handler，obj 为图片地址或提示。
 */
public class UploadUtils {
    private static final String TAG = "UploadUtils";
    public static final int UPLOAD_IMAGE_FAILED = 1101;
    public static final int UPLOAD_IMAGE_SUCCESS = 1102;
    private static final String FAILED = "\u4e0a\u4f20\u5931\u8d25";
    private static final int TIME_OUT = 20 * 1000;

    public void uploadImage(final String url, final Set<String> paths, final Handler handler) {
        new Thread() {
            @Override
            public void run() {
                Message msg = Message.obtain();
                try {
                    List<UFile> files = new ArrayList<>();
                    for (String path : paths) {
                        UFile file = new UFile();
                        file.setFormName("images");
                        file.setFileName(new File(path).getName());
                        file.setData(read(path));
                        files.add(file);
                    }
                    JSONObject answer = new JSONObject(upload(url, files));
                    if ("1".equals(answer.optString("errorCode"))) {
                        msg.what = UPLOAD_IMAGE_FAILED;
                        String message = answer.optString("errorMessage");
                        msg.obj = TextUtils.isEmpty(message) ? FAILED : message;
                    } else {
                        msg.what = UPLOAD_IMAGE_SUCCESS;
                        msg.obj = answer.getString("url");
                    }
                } catch (Exception e) {
                    SuningLog.e(TAG, "upload " + url, e);
                    msg.what = UPLOAD_IMAGE_FAILED;
                    msg.obj = FAILED;
                }
                handler.sendMessage(msg);
            }
        }.start();
    }

    private static byte[] read(String path) throws Exception {
        try (InputStream in = new FileInputStream(path)) {
            return readAll(in);
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static String upload(String actionUrl, List<UFile> files) throws Exception {
        String boundary = UUID.randomUUID().toString();
        HttpURLConnection conn = (HttpURLConnection) new URL(actionUrl).openConnection();
        try {
            conn.setConnectTimeout(TIME_OUT);
            conn.setReadTimeout(TIME_OUT);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            StringBuilder cookies = new StringBuilder();
            for (HttpCookie cookie : SuningCaller.getInstance().getCookies()) {
                cookies.append(cookies.length() == 0 ? "" : "; ").append(cookie.getName()).append('=').append(cookie.getValue());
            }
            if (cookies.length() > 0) {
                conn.setRequestProperty("Cookie", cookies.toString());
            }
            try (OutputStream out = conn.getOutputStream()) {
                for (UFile file : files) {
                    String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.getFormName()
                            + "\"; filename=\"" + file.getFileName() + "\"\r\nContent-Type: " + file.getContentType() + "\r\n\r\n";
                    out.write(head.getBytes(StandardCharsets.UTF_8));
                    out.write(file.getData());
                    out.write("\r\n".getBytes(StandardCharsets.UTF_8));
                }
                out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
            }
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("HTTP " + conn.getResponseCode());
            }
            try (InputStream in = conn.getInputStream()) {
                return new String(readAll(in), StandardCharsets.UTF_8);
            }
        } finally {
            conn.disconnect();
        }
    }
}
