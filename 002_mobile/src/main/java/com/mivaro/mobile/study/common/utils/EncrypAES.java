/*
 * Provides one process-wide AES cipher pair, built once from a fixed key string. The constructor
 * turns the key's GBK bytes into a 16-byte AES key and sets up one encrypt and one decrypt Cipher
 * using the provider's default AES mode and padding. Encrytor GBK-encodes a string and returns raw
 * cipher bytes, and Decryptor returns raw plain bytes. Callers handle any Base64 step themselves,
 * as main shows.
 */
package com.mivaro.mobile.study.common.utils;

import com.sun.crypto.provider.SunJCE;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.Security;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public class EncrypAES {
    private static final String AES_PRIVATE_KEY = "AES_KEY_PLACEHOLDER";
    private static EncrypAES instance = new EncrypAES(AES_PRIVATE_KEY);
    private Cipher encryptCipher = null;
    private Cipher decryptCipher = null;

    private EncrypAES(String keyvalue) {
        Security.addProvider(new SunJCE());
        byte[] arrBTmp = null;
        String tmp = keyvalue != null ? keyvalue : AES_PRIVATE_KEY;
        try {
            arrBTmp = tmp.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
        }
        // 密钥截取或补零到16字节
        byte[] arrB = new byte[16];
        // Copies at most 16 bytes: a 20-byte key keeps its first 16 bytes, and a 10-byte key is
        // followed by six zero bytes.
        for (int i = 0; i < arrBTmp.length && i < arrB.length; ++i)
            arrB[i] = arrBTmp[i];
        Key key = new SecretKeySpec(arrB, "AES");
        try {
            encryptCipher = Cipher.getInstance("AES");
            encryptCipher.init(Cipher.ENCRYPT_MODE, key);
            decryptCipher = Cipher.getInstance("AES");
            decryptCipher.init(Cipher.DECRYPT_MODE, key);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException e) {
        }
    }

    public static EncrypAES getInstance() {
        return instance;
    }

    public byte[] Encrytor(String str) throws InvalidKeyException,IllegalBlockSizeException, BadPaddingException {
        byte[] src = null;
        try {
            src = str.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
        }
        // doFinal resets the cipher afterwards, so the same instance serves the next call.
        return encryptCipher.doFinal(src);
    }

    public byte[] Decryptor(byte[] buff) throws InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        // The caller must pass raw cipher bytes, already Base64-decoded, and turn the returned
        // bytes back into text as GBK.
        return decryptCipher.doFinal(buff);
    }

    /**
     * Encrypts a sample query string and decrypts a Base64 text, discarding both results.
     */
    public static void main(String[] args) throws Exception {
        EncrypAES de1 = EncrypAES.getInstance();
        String msg =  "mobileLicense=12121222222222222222222222222222222222&channel=0&timstamp=20141222101822";
        de1.Encrytor( msg);
        String encText = "9iOVU6G2J/Ir7rovoEEfOHPz5ePILiDjbhCEFMcoqrZ1QgcWGVGHSYVK7JoDCRJmxvf8CbnXsrEKqjzbe/sc2nFCsVXd3X3F7ptcWpptPSJA9gr7SxHZIlFOvjZFVno/";
        byte[] enc = Base64.decodeBase64(encText.getBytes());
        de1.Decryptor(enc);
    }

}
