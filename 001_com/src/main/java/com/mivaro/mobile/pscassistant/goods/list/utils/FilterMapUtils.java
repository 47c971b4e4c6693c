package com.mivaro.mobile.pscassistant.goods.list.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 筛选选择的处理。选择以 Map 保存：键是筛选组（标签名或字段名），值是该组选中的编码或名称
 */
public class FilterMapUtils {

    private FilterMapUtils() {
    }

    /**
     * 把 from 的内容复制到 to（先清空 to；列表也复制，两边互不影响）
     */
    public static void copyMap(Map<String, List<String>> from, Map<String, List<String>> to) {
        if (to == null) {
            return;
        }
        to.clear();
        if (from == null) {
            return;
        }
        for (Map.Entry<String, List<String>> entry : from.entrySet()) {
            to.put(entry.getKey(), entry.getValue() == null ? new ArrayList<String>() : new ArrayList<>(entry.getValue()));
        }
    }

    public static void copyFilterMap(Map<String, List<String>> from, Map<String, List<String>> to) {
        copyMap(from, to);
    }

    /**
     * 选中或取消一个值：已选则取消（组空了就去掉该组），未选则选上；单选组选上时替换原来的值
     */
    public static void toggleValue(String key, String value, Map<String, List<String>> map, boolean multiSelect) {
        if (map == null || value == null) {
            return;
        }
        List<String> values = map.get(key);
        if (values != null && values.contains(value)) {
            values.remove(value);
            if (values.isEmpty()) {
                map.remove(key);
            }
            return;
        }
        if (values == null) {
            values = new ArrayList<>();
            map.put(key, values);
        } else if (!multiSelect) {
            values.clear();
        }
        values.add(value);
    }

    /**
     * 平台筛选页点了一个标签值：切换 code 的选中
     */
    public static void updateFilterMap(Context context, String key, String code, String name, Map<String, List<String>> map, boolean multiSelect) {
        toggleValue(key, code, map, multiSelect);
    }

    /**
     * 只选上（已选时不变）
     */
    public static void addCheckValue(String key, String value, Map<String, List<String>> map, boolean multiSelect) {
        if (map == null || value == null) {
            return;
        }
        List<String> values = map.get(key);
        if (values != null && values.contains(value)) {
            return;
        }
        toggleValue(key, value, map, multiSelect);
    }

    /**
     * 所有组选中的值以 "," 连接，作为请求的 labelList
     */
    public static String buildLabelList(Map<String, List<String>> map) {
        return joinValues(map);
    }

    public static String joinValues(Map<String, List<String>> map) {
        List<String> all = new ArrayList<>();
        if (map != null) {
            for (List<String> values : map.values()) {
                if (values != null) {
                    for (String value : values) {
                        if (!TextUtils.isEmpty(value)) {
                            all.add(value);
                        }
                    }
                }
            }
        }
        return TextUtils.join(",", all);
    }

    public static String joinLabels(List<String> labels) {
        return labels == null ? "" : TextUtils.join(",", labels);
    }

    /**
     * 意向商品筛选用：把选中的编码连成 labelList
     */
    public static String toLabelList(Map<String, List<String>> map) {
        return joinValues(map);
    }
}
