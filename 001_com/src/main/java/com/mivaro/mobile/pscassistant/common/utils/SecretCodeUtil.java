package com.mivaro.mobile.pscassistant.common.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.mivaro.mobile.pscassistant.base.pageroute.PageRouter2;

/**
 * 口令：剪贴板里有本应用分享出的页面链接（带 snstoreTypeCode）时，清空剪贴板并打开该页面
 */
public class SecretCodeUtil {

    public static void checkHasSecretCode(Activity activity) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || !clipboard.hasPrimaryClip() || clipboard.getPrimaryClip().getItemCount() == 0) {
            return;
        }
        CharSequence text = clipboard.getPrimaryClip().getItemAt(0).getText();
        if (text == null || !text.toString().contains("snstoreTypeCode=")) {
            return;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
        PageRouter2.getInstance().route(activity, text.toString().trim());
    }
}
