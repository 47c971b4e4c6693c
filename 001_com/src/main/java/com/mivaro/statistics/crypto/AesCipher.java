/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS5 padding, through one lazily
 * created shared instance. Each call turns the caller's key string and the fixed iv field into
 * exactly 16 characters of UTF-8 before building a fresh Cipher, so the same key string always
 * yields the same key bytes.
 */
package com.mivaro.statistics.crypto;

import com.mivaro.statistics.config.StatisticsConstant;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher extends BaseCipher {
    private static final String iv = "1234567890123456";
    private static AesCipher instance;

    public static AesCipher getInstance() {
        if (instance == null) {
            synchronized (AesCipher.class) {
                if (instance == null) {
                    instance = new AesCipher();
                }
            }
        }
        return instance;
    }

    /**
     * Pads a null or short key with spaces and cuts a longer one to 16 characters, e.g. "abc"
     * becomes "abc" plus 13 spaces; the AES key size follows the UTF-8 byte count, so 16 ASCII
     * characters give a 16-byte key.
     */
    private static SecretKeySpec buildKey(String key) {
        if (key == null) {
            key = "";
        }
        StringBuffer buf = new StringBuffer(key);
        while (buf.length() < 16) {
            buf.append(" ");
        }
        buf.setLength(16);
        return new SecretKeySpec(buf.toString().getBytes(StatisticsConstant.ENCODE_UTF8), "AES");
    }

    /**
     * Pads and truncates like buildKey but has no null check, so it relies on the non-null iv
     * field.
     */
    private static IvParameterSpec buildIv(String iv) {
        StringBuffer buf = new StringBuffer(iv);
        while (buf.length() < 16) {
            buf.append(" ");
        }
        buf.setLength(16);
        return new IvParameterSpec(buf.toString().getBytes(StatisticsConstant.ENCODE_UTF8));
    }

    @Override
    public final byte[] encrypt(byte[] input, String key) throws Exception {
        SecretKeySpec skeySpec = buildKey(key);
        // A new Cipher is created on every call, so concurrent callers of the shared instance
        // never share Cipher state.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, buildIv(iv));
        return cipher.doFinal(input);
    }

    @Override
    public final byte[] decrypt(byte[] input, String key) throws Exception {
        SecretKeySpec skeySpec = buildKey(key);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, buildIv(iv));
        return cipher.doFinal(input);
    }
}
