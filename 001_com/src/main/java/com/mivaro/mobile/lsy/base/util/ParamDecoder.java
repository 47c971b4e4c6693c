package com.mivaro.mobile.lsy.base.util;

import android.util.Base64;

import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

import java.nio.charset.StandardCharsets;

/**
 * 参数的 Base64 编码与解码（URL 安全、无换行）；tag 只用于日志。解码失败时原样返回。
 */
public class ParamDecoder {
    public static String encode(String value, String tag) {
        if (value == null) {
            return null;
        }
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }

    public static String decode(String value, String tag) {
        if (value == null) {
            return null;
        }
        try {
            return new String(Base64.decode(value, Base64.URL_SAFE | Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            SuningLog.e(tag, "decode failed: " + value);
            return value;
        }
    }
}
