package com.mivaro.mobile.epa.network;

import android.util.Base64;

import com.mivaro.mobile.epa.exchangerandomnum.ExchangeRmdNumUtil;
import com.mivaro.mobile.epa.kits.common.Environment_Config;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Uploads images and files of the fund unfreeze, advanced authentication and pay password flows to
 * the member server, under a business tag. Each value goes up under its key (bytes as Base64); the
 * server answers the id it stored each one under, by the same keys.
 */
public class RequestManager {
    private static RequestManager instance;

    public interface ResponseListener {
        void onSuccess(Map<String, String> response);
    }

    public interface ErrorListener {
        void onError(String message);
    }

    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    /** Face images with the verification form of the face SDK. */
    public void upload(String tag, List<String> fileNames, Map<String, String> form, ResponseListener listener, ErrorListener errorListener) {
        send(tag, fileNames, form, listener, errorListener);
    }

    /** Image bytes by key. */
    public void uploadImages(String tag, List<String> fileNames, Map<String, ?> images, ResponseListener listener, ErrorListener errorListener) {
        send(tag, fileNames, images, listener, errorListener);
    }

    /** Files of the face SDK by key, with their types. */
    public void uploadFiles(String tag, List<String> fileTypes, Map<String, String> files, ResponseListener listener, ErrorListener errorListener) {
        Map<String, Object> contents = new HashMap<>();
        for (Map.Entry<String, String> entry : files.entrySet()) {
            try {
                contents.put(entry.getKey(), entry.getValue() == null ? null : java.nio.file.Files.readAllBytes(new java.io.File(entry.getValue()).toPath()));
            } catch (java.io.IOException e) {
                errorListener.onError("文件读取失败");
                return;
            }
        }
        send(tag, fileTypes, contents, listener, errorListener);
    }

    private void send(String tag, List<String> names, Map<String, ?> values, final ResponseListener listener, final ErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("tag", tag);
        params.put("names", android.text.TextUtils.join(",", names));
        params.put("rmdNum", ExchangeRmdNumUtil.getInstance().getRmdNum() == null ? "" : ExchangeRmdNumUtil.getInstance().getRmdNum());
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            Object value = entry.getValue();
            String text = value instanceof byte[] ? Base64.encodeToString((byte[]) value, Base64.NO_WRAP) : value == null ? "" : String.valueOf(value);
            params.put(entry.getKey(), text);
        }
        String url = Environment_Config.getInstance().getServerUrl(true, Environment_Config.FTIS2ServerName.member) + "upload/" + tag;
        com.mivaro.mobile.epa.NetworkKits.net.core.RequestManager.post(url, params, new com.mivaro.mobile.epa.NetworkKits.net.core.RequestManager.Callback() {
            @Override
            public void onResponse(JSONObject json) {
                if (!"0000".equals(json.optString("responseCode"))) {
                    errorListener.onError(json.optString("responseMsg"));
                    return;
                }
                Map<String, String> result = new HashMap<>();
                JSONObject data = json.optJSONObject("responseData");
                if (data != null) {
                    Iterator<String> keys = data.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        result.put(key, data.optString(key));
                    }
                }
                listener.onSuccess(result);
            }

            @Override
            public void onError(String message) {
                errorListener.onError(message);
            }
        });
    }
}
