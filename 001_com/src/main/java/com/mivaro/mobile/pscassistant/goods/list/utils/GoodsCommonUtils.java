package com.mivaro.mobile.pscassistant.goods.list.utils;

import java.util.List;
import java.util.Map;

/**
 * 商品列表通用的小工具
 */
public class GoodsCommonUtils {

    private GoodsCommonUtils() {
    }

    /**
     * 把 from 的选择复制到 to（见 FilterMapUtils.copyMap）
     */
    public static void copyMap(Map<String, List<String>> from, Map<String, List<String>> to) {
        FilterMapUtils.copyMap(from, to);
    }
}
