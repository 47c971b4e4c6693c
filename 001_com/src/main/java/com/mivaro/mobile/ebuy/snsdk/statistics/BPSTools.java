package com.mivaro.mobile.ebuy.snsdk.statistics;

import android.content.Context;
import android.text.TextUtils;

import com.mivaro.statistics.CloudytraceStatisticsProcessor;

/**
 * 业务流程统计（BPS）：start 上报流程开始（状态 1），success 上报耗时（状态 2），fail 上报失败的接口、错误码与
 * 详情（状态 3），都经埋点 SDK 的业务数据（CloudytraceStatisticsProcessor.setBusiExceptionData）上报。
 */
public class BPSTools {
    private static final String TAG = "BPSTools";

    private BPSTools() {
    }

    public static void start(Context context, String module) {
        if (!TextUtils.isEmpty(module)) {
            CloudytraceStatisticsProcessor.setBusiExceptionData(module, pageOf(context), "", "", "", "", "1", "",
                    "1");
        }
    }

    public static void success(Context context, String module, long time) {
        if (!TextUtils.isEmpty(module)) {
            CloudytraceStatisticsProcessor.setBusiExceptionData(module, pageOf(context), "", "", "",
                    String.valueOf(time), "2", "", "1");
        }
    }

    public static void fail(Context context, String module, String url, String errorCode, String errorDetail) {
        if (!TextUtils.isEmpty(module)) {
            CloudytraceStatisticsProcessor.setBusiExceptionData(module, pageOf(context), url, errorCode, errorDetail,
                    "", "3", "", "1");
        }
    }

    private static String pageOf(Context context) {
        return context == null ? TAG : context.getClass().getSimpleName();
    }
}
