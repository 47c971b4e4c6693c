package com.mivaro.mobile.pscassistant.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * 密码摘要与拨号确认
 */
public class FunctionUtil {

    /**
     * 小写十六进制的 MD5，如修改密码时提交的新旧密码
     */
    public static String encodeByMD5(String text) {
        return DigestUtils.md5Hex(text == null ? "" : text);
    }

    /**
     * 拨号确认框：确认后打开拨号界面
     */
    public static void telDialog(final Activity activity, final String phone, CharSequence message, CharSequence cancelText,
                                 CharSequence callText, String title) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(cancelText, null)
                .setPositiveButton(callText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        GeneralUtils.toCall(activity, phone);
                    }
                })
                .show();
    }
}
