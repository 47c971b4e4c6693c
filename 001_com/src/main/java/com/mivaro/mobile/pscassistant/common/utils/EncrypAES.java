package com.mivaro.mobile.pscassistant.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * AES 加密（网页取设备信息时用）；密钥在本进程内生成
 */
public class EncrypAES {
    private static EncrypAES instance;
    private final SecretKey key;

    private EncrypAES() throws GeneralSecurityException {
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(128);
        key = generator.generateKey();
    }

    public static synchronized EncrypAES getInstance() throws GeneralSecurityException {
        if (instance == null) {
            instance = new EncrypAES();
        }
        return instance;
    }

    public byte[] Encrytor(String text) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
    }
}
