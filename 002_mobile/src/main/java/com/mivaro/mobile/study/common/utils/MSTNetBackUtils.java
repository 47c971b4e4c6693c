/*
 * Shows a toast for a failed response. The response's own message is shown when it is non-empty.
 * The fixed LOAD_ERROR text is shown when the message is empty or the response is null.
 */
package com.mivaro.mobile.study.common.utils;

import android.content.Context;

import com.mivaro.mobile.study.common.bean.BaseRespBean;

/** {功能详细描述}网络回调工具类
 */
public final class MSTNetBackUtils {

    private static final String LOAD_ERROR = "服务器开小差了，请稍后再试。";

    private static final String DAS_SYS = "DAS_SYS";

    public static void showFailedMessage(Context context, BaseRespBean baseRespBean) {

        if (baseRespBean == null) {
            ToastUtil.showMessage(context, LOAD_ERROR);
            return;
        }
        baseRespBean.getCode();
        String resMessage = baseRespBean.getMsg();

        if (!GeneralUtils.isNotNullOrZeroLenght(resMessage)) {
            ToastUtil.showMessage(context, LOAD_ERROR);
        } else {
            ToastUtil.showMessage(context, resMessage);
        }
    }
}
