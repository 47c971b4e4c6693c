package com.mivaro.mobile.lsy.base.util;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 显示失败响应的提示语。
 */
public class ErrorTipUtil {
    public static void showErrorTip(BaseRespBean resp) {
        ErrorMessageUtil.showError(resp);
    }
}
