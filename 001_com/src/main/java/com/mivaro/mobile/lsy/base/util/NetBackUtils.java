package com.mivaro.mobile.lsy.base.util;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 接口失败时显示返回的提示语。
 */
public class NetBackUtils {
    public static void showFailedMessage(BaseRespBean resp) {
        ErrorMessageUtil.showError(resp);
    }
}
