package com.mivaro.sastatistics.tools;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存数据的 JSON 转换
 */
public final class JsonUtil {
    static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    /** 解析 JSON 数组，解析失败时返回 null */
    public static <T> List<T> parse(String json, Class<T> clazz) {
        try {
            JsonArray array = JsonParser.parseString(json).getAsJsonArray();
            List<T> list = new ArrayList<T>();
            for (JsonElement e : array) {
                list.add(GSON.fromJson(e, clazz));
            }
            return list;
        } catch (Exception e) {
            Logger.error("JsonUtil", "parse failure: " + e.getMessage());
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
