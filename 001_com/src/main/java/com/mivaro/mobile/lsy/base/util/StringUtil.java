package com.mivaro.mobile.lsy.base.util;

import android.text.TextUtils;

/**
 * 字符串判断。
 */
public class StringUtil {
    /** null、空串或只有空白时为 true。 */
    public static boolean isEmpty(String str) {
        return str == null || TextUtils.isEmpty(str.trim());
    }
}
