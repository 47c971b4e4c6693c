package com.mivaro.mobile.ucwv.plugin;

import org.json.JSONArray;

/**
 * 网页调用插件时带的参数（JSON 数组），按位置取。
 */
public class Args {
    private final JSONArray args;

    public Args(JSONArray args) {
        this.args = args == null ? new JSONArray() : args;
    }

    /** 没有该位置或为 null 时为 null。 */
    public String optString(int index) {
        return args.isNull(index) ? null : args.optString(index);
    }

    public int optInt(int index) {
        return args.optInt(index);
    }

    public boolean optBoolean(int index) {
        return args.optBoolean(index);
    }
}
