/*
 * Wraps SecurityUtils string encryption and decryption using a key from AddIdSecretKey, and turns
 * any failure into a logged error and a statistics report instead of an exception. Both methods
 * return null or empty input unchanged without fetching the key. On failure they return the input
 * unchanged, so a caller cannot tell a failed call from a successful one by the result.
 */
package com.mivaro.mobile.study.common.utils;

import android.text.TextUtils;

import com.mivaro.mobile.common.secret.AddIdSecretKey;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

/**
 * Desction: 设备传参加密(对adid进行敏感化处理)
 */
public class AddIdUtils {
    /**
     * 加密
     *
     * @param originString 原始字符串
     * @return 加密后的字符串，失败时返回原始字符串
     */
    public static String encode(String originString, String logTAG) {
        if (TextUtils.isEmpty(originString)) {
            return originString;
        }
        String secretKey = AddIdSecretKey.getAddIdKey();
        try {
            // originString is reassigned only if encode2Str returns, so after an exception it
            // still holds the input, and that input is what gets returned.
            originString = SecurityUtils.encode2Str(originString, secretKey);
        } catch (Exception e) {
            SuningLog.e(logTAG, "encode: " + e);
            StatisticsToolsUtil.setSecurityError(logTAG + " encode error, originString = " + originString + ",errorMsg = " + e.getMessage());
        }

        return originString;
    }

    /**
     * 解密
     *
     * @param originString 原始字符串
     * @return 解密后的字符串，失败时返回原始字符串
     */
    public static String decode(String originString, String logTAG) {
        if (TextUtils.isEmpty(originString)) {
            return originString;
        }
        String secretKey = AddIdSecretKey.getAddIdKey();
        try {
            // The same rule applies here: if decode2Str throws, the still-encoded input is
            // returned as is.
            originString = SecurityUtils.decode2Str(originString, secretKey);
        } catch (Exception e) {
            SuningLog.e(logTAG, "decode: " + e);
            String errorMsg = logTAG + " decode error, encodedString = " + originString + ",errorMsg = " + e.getMessage();
            StatisticsToolsUtil.setSecurityError(errorMsg);
        }

        return originString;
    }
}
