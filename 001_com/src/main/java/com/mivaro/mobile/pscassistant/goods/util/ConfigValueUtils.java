package com.mivaro.mobile.pscassistant.goods.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类配置值（以 "," 分隔的标签编码）的处理
 */
public class ConfigValueUtils {

    private ConfigValueUtils() {
    }

    /**
     * 拆成编码列表；空值给空列表
     */
    public static List<String> toList(String configValue) {
        List<String> values = new ArrayList<>();
        if (TextUtils.isEmpty(configValue)) {
            return values;
        }
        for (String value : configValue.split(",")) {
            if (!TextUtils.isEmpty(value.trim())) {
                values.add(value.trim());
            }
        }
        return values;
    }
}
