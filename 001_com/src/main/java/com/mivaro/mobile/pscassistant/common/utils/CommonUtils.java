/*
 * Two standalone helpers. checkPhoneNumber tests a string against a simple 11-character
 * mobile-number shape and can show a toast on failure. createReqParam appends a name/value pair to
 * a request parameter list only when both parts are non-empty.
 */
package com.mivaro.mobile.pscassistant.common.utils;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;

import java.util.List;

/**
 * Library方法工具类
 * 
 * 
 */
public class CommonUtils {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * 检查电话号码
	 */
	public static boolean checkPhoneNumber(String phoneNumber,
			Context context, boolean isNeedToast) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{phoneNumber, context, new Byte(isNeedToast ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 19356, new Class[]{String.class, Context.class, Boolean.TYPE}, Boolean.TYPE);
		if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
		boolean flag = true ;
		// Accepts only 11 characters that start with "1" but not "10". "13812345678" passes;
		// "10812345678" and the 10-character "1381234567" fail. Null fails without throwing.
		if (phoneNumber != null && phoneNumber.startsWith("1") && !phoneNumber.startsWith("10") && phoneNumber.length() == 11) {
            flag = true;
        } else {
            flag = false;
            // The toast needs isNeedToast and a non-null context, though the context itself is not
            // passed on.
            if (context != null && isNeedToast) {
                ToastUtil.showMessage("\u624b\u673a\u53f7\u7801\u4e0d\u89c4\u8303\u54e6\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165");
            }
        }
		return flag;

	}

	/**
	 * 创建请求参数
	 */
	public static void createReqParam(List<NameValuePair> paramList,
			String paramName, String paramValue) {
		if (PatchProxy.proxy(new Object[]{paramList, paramName, paramValue}, null, changeQuickRedirect, true, 19357, new Class[]{List.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
		// Blank names or values are dropped silently and paramList is left untouched, so callers
		// can pass optional fields without checking them first.
		if (!GeneralUtils.isNotNullOrZeroLenght(paramName)
				|| !GeneralUtils.isNotNullOrZeroLenght(paramValue))
			return;
		paramList.add(new BasicNameValuePair(paramName, paramValue));
	}

}
