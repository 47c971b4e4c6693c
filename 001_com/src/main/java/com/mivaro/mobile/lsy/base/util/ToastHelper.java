package com.mivaro.mobile.lsy.base.util;

/**
 * 用应用的 Context 显示短提示。
 */
public class ToastHelper {
    public static void show(String message) {
        ToastUtil.showMessage(message);
    }
}
