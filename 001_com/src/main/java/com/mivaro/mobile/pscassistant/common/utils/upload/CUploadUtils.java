package com.mivaro.mobile.pscassistant.common.utils.upload;

import android.os.Handler;
import android.os.Message;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;

/**
 * 在后台线程以 multipart 表单上传图片；失败时发 what=1101（obj 为提示），成功时发 what=1102（obj 为服务端返回）
 */
public class CUploadUtils {
    public static final int UPLOAD_FAILED = 1101;
    public static final int UPLOAD_SUCCESS = 1102;

    public void uploadImage(final String url, final Set<String> paths, final String deviceId, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Message.obtain(handler, UPLOAD_SUCCESS, post(url, paths, deviceId)).sendToTarget();
                } catch (Exception e) {
                    Message.obtain(handler, UPLOAD_FAILED, "图片上传失败").sendToTarget();
                }
            }
        }, "upload").start();
    }

    private static String post(String url, Set<String> paths, String deviceId) throws Exception {
        String boundary = UUID.randomUUID().toString();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (DataOutputStream out = new DataOutputStream(connection.getOutputStream())) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"deviceId\"\r\n\r\n" + deviceId + "\r\n")
                    .getBytes(StandardCharsets.UTF_8));
            for (String path : paths) {
                File file = new File(path);
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + file.getName()
                        + "\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                try (InputStream in = new FileInputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                out.write("\r\n".getBytes(StandardCharsets.UTF_8));
            }
            out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IllegalStateException("HTTP " + connection.getResponseCode());
        }
        StringBuilder body = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                body.append(line);
            }
        }
        return body.toString();
    }
}
