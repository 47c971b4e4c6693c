package com.mivaro.mobile.lsy.base.util;

import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

/**
 * 登录等流程的错误处理：记下错误码，显示错误信息（没有时显示通用提示）。
 */
public class ErrorHandler {
    private static final String TAG = "ErrorHandler";

    public static void handleError(String errorCode, String errorMsg) {
        SuningLog.e(TAG, "error " + errorCode + ": " + errorMsg);
        ToastUtil.showMessage(StringUtil.isEmpty(errorMsg) ? "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5" : errorMsg);
    }
}
