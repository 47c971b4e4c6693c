package com.mivaro.service.ebuy.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

/**
 * 基于口令的加密（PBEWithMD5AndDES）：encode(口令, 明文) 得到 URL 安全的 Base64 密文。
 */
public class PBECoder {
    private static final String ALGORITHM = "PBEWithMD5AndDES";
    private static final byte[] SALT = {0x4d, 0x69, 0x76, 0x61, 0x72, 0x6f, 0x50, 0x42};
    private static final int ITERATIONS = 100;

    public static String encode(String password, String data) throws Exception {
        KeySpec keySpec = new PBEKeySpec(password.toCharArray());
        SecretKey key = SecretKeyFactory.getInstance(ALGORITHM).generateSecret(keySpec);
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, key, new PBEParameterSpec(SALT, ITERATIONS));
        byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
