package com.mivaro.sastatistics.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.List;

/**
 * 统计数据的本地缓存（SharedPreferences）：每个键存一个 JSON 数组，save 追加到数组末尾
 */
public final class SpStorage {
    private final SharedPreferences sp;

    public SpStorage(Context context) {
        sp = context.getSharedPreferences("sa_statistics", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public synchronized void save(String key, Object info, Class<?> clazz) {
        JsonArray array = load(key);
        array.add(JsonUtil.GSON.toJsonTree(info, clazz));
        sp.edit().putString(key, array.toString()).apply();
    }

    public synchronized void save(String key, List<?> infos, Class<?> clazz) {
        JsonArray array = load(key);
        for (Object info : infos) {
            array.add(JsonUtil.GSON.toJsonTree(info, clazz));
        }
        sp.edit().putString(key, array.toString()).apply();
    }

    public synchronized void remove(String key) {
        sp.edit().remove(key).apply();
    }

    private JsonArray load(String key) {
        String value = sp.getString(key, "");
        if (!TextUtils.isEmpty(value)) {
            try {
                return JsonParser.parseString(value).getAsJsonArray();
            } catch (Exception e) {
                Logger.error("SpStorage", "drop broken cache " + key);
            }
        }
        return new JsonArray();
    }
}
