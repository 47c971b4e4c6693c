package com.mivaro.sastatistics.tools;

import java.util.HashMap;
import java.util.Map;

/**
 * 由键数组与值数组组成参数表，缺少的值为 ""
 */
final class ParamMapBuilder {

    static Map<String, String> build(String[] keys, String[] values) {
        Map<String, String> map = new HashMap<String, String>();
        if (keys == null) {
            return map;
        }
        for (int i = 0; i < keys.length; i++) {
            String value = values != null && i < values.length ? values[i] : null;
            map.put(keys[i], value == null ? "" : value);
        }
        return map;
    }
}
