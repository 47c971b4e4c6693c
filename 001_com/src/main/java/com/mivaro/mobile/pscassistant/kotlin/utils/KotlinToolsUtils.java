package com.mivaro.mobile.pscassistant.kotlin.utils;

import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;

/**
 * 确认订单等页面的小工具
 */
public class KotlinToolsUtils {

    public static void showToast(String message) {
        ToastUtil.showMessage(message);
    }
}
