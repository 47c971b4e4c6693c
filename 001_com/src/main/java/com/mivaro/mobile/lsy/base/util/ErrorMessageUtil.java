package com.mivaro.mobile.lsy.base.util;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 把失败响应的提示语显示出来；没有提示语时不显示。
 */
public class ErrorMessageUtil {
    public static void showError(BaseRespBean resp) {
        if (resp != null && !StringUtil.isEmpty(resp.getMsg())) {
            ToastUtil.showMessage(resp.getMsg());
        }
    }

    public static void showErrorMessage(BaseRespBean resp) {
        showError(resp);
    }
}
