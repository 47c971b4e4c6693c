package com.mivaro.sastatistics.http;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mivaro.sastatistics.entity.BizData;
import com.mivaro.sastatistics.entity.SysData;
import com.mivaro.sastatistics.tools.AppInfo2;
import com.mivaro.sastatistics.tools.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 统计数据上报：把设备、系统、应用信息与数据列表以 JSON POST 到采集地址，服务端返回 {"code":"0"} 为成功
 */
public final class HttpSender {
    private static final String TAG = "HttpSender";
    private final Gson gson = new Gson();
    private final String url;

    public HttpSender(String url) {
        this.url = url;
    }

    public boolean send(Map<String, String> device, SysData sys, BizData data, AppInfo2 app) {
        return send(device, sys, Collections.singletonList(data), app);
    }

    public boolean send(Map<String, String> device, SysData sys, List<BizData> datas, AppInfo2 app) {
        JsonObject body = new JsonObject();
        body.add("device", gson.toJsonTree(device));
        body.add("sys", gson.toJsonTree(sys));
        JsonObject appJson = new JsonObject();
        if (app != null) {
            appJson.addProperty("name", app.getAppName());
            appJson.addProperty("version", app.getAppVersion());
        }
        body.add("app", appJson);
        JsonArray array = new JsonArray();
        for (BizData data : datas) {
            JsonObject item = new JsonObject();
            item.addProperty("type", data.type);
            item.add("info", gson.toJsonTree(data.info));
            array.add(item);
        }
        body.add("data", array);
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
            in.close();
            JsonObject reply = JsonParser.parseString(buf.toString("UTF-8")).getAsJsonObject();
            return reply.has("code") && "0".equals(reply.get("code").getAsString());
        } catch (Exception e) {
            Logger.error(TAG, "send failure: " + e.getMessage());
            return false;
        }
    }
}
