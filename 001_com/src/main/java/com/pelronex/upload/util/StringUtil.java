package com.pelronex.upload.util;

/**
 * 进度文字
 */
class StringUtil {

    /**
     * @return value占total的百分数，如"40%"；total不大于0时为"0%"
     */
    static String Percent(long value, long total) {
        if (total <= 0) {
            return "0%";
        }
        long percent = Math.min(100, Math.max(0, value * 100 / total));
        return percent + "%";
    }
}
