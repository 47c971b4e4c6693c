/*
 * Turns a failed BaseRespBean, or a code and message pair, into user-facing error text, which is
 * either shown as a toast through ToastUtil or returned. The shared fallback is LOAD_ERROR, used
 * when the response is null or carries no message. isBusinessError separates codes whose own
 * message should be shown from success and DAS_SYS codes, and the two-argument bean overload uses
 * it to choose between the server message and the caller's default. Each method runs its body only
 * when PatchProxy.proxy does not report the call as handled by a patch.
 */
package com.mivaro.mobile.pscassistant.common.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

public final class MSTNetBackUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String LOAD_ERROR = "服务器开小差，请您稍后再试";
    private static final String DY_FLAG = "A";
    private static final String DAS_SYS = "DAS_SYS";

    /**
     * 一般性网络请求提示语
     */
    public static void showFailedMessage(BaseRespBean content) {
        if (PatchProxy.proxy(new Object[]{content}, null, changeQuickRedirect, true, 19547, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (content == null) {
            ToastUtil.showMessage(LOAD_ERROR);
        } else {
            content.getCode();
            String msg = content.getMsg();
            if (GeneralUtils.isNotNullOrZeroLenght(msg)) {
                ToastUtil.showMessage(msg);
            } else {
                ToastUtil.showMessage(LOAD_ERROR);
            }
        }
    }

    /**
     * Returns true only for a non-empty code that is neither the success code 000000 nor contains
     * DAS_SYS. For example, E2001 gives true, while null, "", 000000 and DAS_SYS_01 give false.
     */
    public static boolean isBusinessError(String code) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{code}, null, changeQuickRedirect, true, 19548, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        boolean isBusinessError = true;
        if (!GeneralUtils.isNotNullOrZeroLenght(code)
                || code.equals("000000")
                || code.contains(DAS_SYS)) {
            isBusinessError = false;
        }
        return isBusinessError;
    }

    public static void showFailedMessage(BaseRespBean bean, String defaultMsg) {
        if (PatchProxy.proxy(new Object[]{bean, defaultMsg}, null, changeQuickRedirect, true, 19549, new Class[]{BaseRespBean.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if(bean == null){
            ToastUtil.showMessage(LOAD_ERROR);
        }else{
            String code = bean.getCode();
            String msg = bean.getMsg();
            // A business error shows the server's msg; a success, empty or DAS_SYS code shows
            // defaultMsg instead.
            if (isBusinessError(code)) {
                ToastUtil.showMessage(msg);
            } else {
                ToastUtil.showMessage(defaultMsg);
            }
        }

    }

    public static String getFailedMessage(BaseRespBean content) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{content}, null, changeQuickRedirect, true, 19550, new Class[]{BaseRespBean.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The result is the server message when it is non-empty and LOAD_ERROR otherwise; a null
        // response also shows LOAD_ERROR as a toast before it is returned.
        String info = LOAD_ERROR;
        if (content == null) {
            ToastUtil.showMessage(LOAD_ERROR);
        } else {
            content.getCode();
            String msg = content.getMsg();
            if (GeneralUtils.isNotNullOrZeroLenght(msg)) {
                info = msg;
            } else {
                info = LOAD_ERROR;
            }
        }
        return info;
    }

    /**
     * The result depends only on msg, which is returned when non-empty, with LOAD_ERROR otherwise;
     * code is not read.
     */
    public static String showFailedMessage(String code, String msg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{code, msg}, null, changeQuickRedirect, true, 19551, new Class[]{String.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String info = LOAD_ERROR;
        if (GeneralUtils.isNotNullOrZeroLenght(msg)) {
            info = msg;
        } else {
            info = LOAD_ERROR;
        }
        return info;
    }
}
