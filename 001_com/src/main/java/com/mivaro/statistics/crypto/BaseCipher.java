/*
 * Supplies the string-level API that AesCipher and RsaCipher share: subclasses implement raw byte
 * encrypt and decrypt, and these public methods wrap them with UTF-8 conversion and Codec
 * encoding. A null input or key returns "" (or null from decryptToBytes) without calling the
 * subclass.
 */
package com.mivaro.statistics.crypto;

import com.mivaro.statistics.config.StatisticsConstant;
import com.mivaro.statistics.tools.Codec;

public abstract class BaseCipher {
    abstract byte[] decrypt(byte[] input, String key) throws Exception;

    abstract byte[] encrypt(byte[] input, String key) throws Exception;

    BaseCipher() {
    }

    public String encryptToBase64(String input, String key) throws Exception {
        if (input == null || key == null) {
            return "";
        }
        return encryptToBase64(input.getBytes(StatisticsConstant.ENCODE_UTF8), key);
    }

    public String encryptToBase64(byte[] input, String key) throws Exception {
        if (input == null || key == null) {
            return "";
        }
        return Codec.encode(encrypt(input, key));
    }

    public byte[] decryptToBytes(String input, String key) throws Exception {
        if (input == null || key == null) {
            return null;
        }
        return decrypt(Codec.decodeBytes(input), key);
    }

    public String decryptToString(String input, String key) throws Exception {
        if (input == null || key == null) {
            return "";
        }
        // Both arguments are already known to be non-null here, so decryptToBytes returns real
        // bytes and they go straight to UTF-8 decoding.
        return new String(decryptToBytes(input, key), StatisticsConstant.ENCODE_UTF8);
    }
}
