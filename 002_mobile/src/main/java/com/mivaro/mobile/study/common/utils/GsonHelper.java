/*
 * Converts between JSON and Java objects with one shared Gson instance. Parsing returns null
 * instead of throwing when the input is null, blank or unparseable, and parse errors are logged.
 */
package com.mivaro.mobile.study.common.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.sina.weibo.sdk.utils.LogUtil;

import org.json.JSONObject;

public class GsonHelper {

    private static String TAG = "GsonHelper";
    private static Gson gson = new Gson();

    public static <T> T toType(JSONObject str, Class<T> t) {
        try {
            String jsonString = "";
            if (str != null) {
                jsonString = str.toString();
            }
            if (!TextUtils.isEmpty(jsonString)) {
                return gson.fromJson(jsonString.trim(), t);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "exception:" + e.getMessage());
        }
        return null;
    }

    public static <T> T toTypeFromString(String str, Class<T> t) {
        try {
            // Whitespace-only input counts as empty, and input is trimmed before parsing.
            if (str != null && !"".equals(str.trim())) {
                return gson.fromJson(str.trim(), t);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "exception:" + e.getMessage());
        }
        return null;
    }

    public static <T> String toJson(T t) {
        // No catch here, so serialisation errors reach the caller; a null argument gives "null".
        return gson.toJson(t);
    }
}
