package com.mivaro.mobile.epa.kits.utils;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Formats account names for display.
 */
public class FormatUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Masks the middle of an account: a phone number keeps its first 3 and last 4 digits, a mail
     * address its first character and the domain, anything else its first and last character.
     */
    public static String maskAccount(String account) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{account}, null, changeQuickRedirect, true, 909044, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (TextUtils.isEmpty(account)) {
            return "";
        }
        int at = account.indexOf('@');
        if (at > 0) {
            return account.charAt(0) + "***" + account.substring(at);
        }
        if (account.length() == 11 && TextUtils.isDigitsOnly(account)) {
            return account.substring(0, 3) + "****" + account.substring(7);
        }
        if (account.length() <= 2) {
            return account.charAt(0) + "*";
        }
        return account.charAt(0) + "***" + account.charAt(account.length() - 1);
    }
}
