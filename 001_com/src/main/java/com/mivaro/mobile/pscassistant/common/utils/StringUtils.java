/*
 * String helpers for counters and masking: lenient int parsing that falls back to 0, zero-padded
 * fixed-width numbers capped at 9999 or 999, and masking of a general string or the middle four
 * digits of a phone number. Each method first defers to the patch proxy when a patch is installed.
 */
package com.mivaro.mobile.pscassistant.common.utils;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

import java.text.DecimalFormat;

public class StringUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns 0 when GeneralUtils.parseInt throws NumberFormatException, so bad input cannot be
     * told apart from a real 0.
     */
    public static int parseIntByString(String string) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{string}, null, changeQuickRedirect, true, 19667, new Class[]{String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }

        int result = 0;
        try {
            result = GeneralUtils.parseInt(string);
        } catch (NumberFormatException ex) {

        }
        return result;
    }

    public static String formatToString(int value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(value)}, null, changeQuickRedirect, true, 19668, new Class[]{Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        String result = null;
        try {
            // Values of 9999 and up are capped at "9999"; smaller ones are padded to four digits,
            // e.g. 42 gives "0042" and -5 gives "-0005".
            if (value >= 9999) {
                result = String.valueOf("9999");
            } else {
                DecimalFormat decimalFormat = new DecimalFormat("0000");

                result = decimalFormat.format(value);
            }

        } catch (NumberFormatException ex) {
            result = String.valueOf("0000");
        }
        return result;
    }

    public static String formatToString1(int value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(value)}, null, changeQuickRedirect, true, 19669, new Class[]{Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        String result = null;
        try {
            // Three-digit version: 999 and up give "999", and 7 gives "007".
            if (value >= 999) {
                result = String.valueOf("999");
            } else {
                DecimalFormat decimalFormat = new DecimalFormat("000");

                result = decimalFormat.format(value);
            }

        } catch (NumberFormatException ex) {
            result = String.valueOf("000");
        }
        return result;
    }

    //屏蔽字符串中间部分****
    public static String hindMiddle(String sensitiveData) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sensitiveData}, null, changeQuickRedirect, true, 19670, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // A value already holding "***" is treated as masked and returned unchanged.
        if (sensitiveData.contains("***")) {
            return sensitiveData;
        } else {
            if (sensitiveData.length() < 1) {
                return "";
            } else {
                String source = "";
                StringBuffer out = new StringBuffer(source);
                out.append(sensitiveData.charAt(0));
                out.append("***");
                // Keeps only the first and last characters, so "abcdef" gives "a***f" and a single
                // "a" gives "a***a"; the length of the middle is not kept.
                out.append(sensitiveData.charAt(sensitiveData.length() - 1));
                return out.toString();
            }
        }
    }

    /**
     * 手机号中间部分****
     *
     * @param phoneNumber
     * @return
     */
    public static String phoneEncryption(String phoneNumber) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{phoneNumber}, null, changeQuickRedirect, true, 19671, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        String encryptionPhoneNumber = "";
        if (!TextUtils.isEmpty(phoneNumber)) {
            try {
                // Each run of 11 digits keeps its first 3 and last 4, e.g. "13812345678" gives
                // "138****5678"; input without such a run comes back unchanged, and null or empty
                // gives "".
                encryptionPhoneNumber = phoneNumber.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            } catch (Exception e) {
                SuningLog.e("phoneEncryption", "手机号中间四位加密异常");
            }
        }
        return encryptionPhoneNumber;
    }
}
