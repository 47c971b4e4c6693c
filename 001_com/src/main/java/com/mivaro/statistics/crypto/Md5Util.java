/*
 * Returns the MD5 digest of a string's UTF-8 bytes as 32 lowercase hex characters; any exception,
 * including a null input, makes it return null.
 */
package com.mivaro.statistics.crypto;

import com.mivaro.statistics.config.StatisticsConstant;

import java.security.MessageDigest;

public final class Md5Util {
    public static String md5(String input) {
        String re_md5 = null;
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(input.getBytes(StatisticsConstant.ENCODE_UTF8));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Bytes below 16 get a leading zero so each byte is two digits, e.g. 0x0a becomes
                // "0a" rather than "a".
                if ((b & 255) < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(b & 255));
            }
            return sb.toString();
        } catch (Exception e) {
            return re_md5;
        }
    }
}
