/*
 * Encrypts with an RSA public key and decrypts with an RSA private key, each given as Base64 text
 * in X.509 or PKCS#8 form, using PKCS#1 padding. Input larger than one block is split into chunks
 * of 117 bytes for encryption and 128 bytes for decryption; each chunk gets its own doFinal and
 * the outputs are concatenated. These sizes fit a 1024-bit key, where PKCS#1 padding takes 11
 * bytes of each 128-byte block.
 */
package com.mivaro.statistics.crypto;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public final class RsaCipher extends BaseCipher {
    private static RsaCipher instance;
    private final int maxDecryptBlock = 128;
    private final int maxEncryptBlock = 117;

    public RsaCipher() {
    }

    public static RsaCipher getInstance() {
        if (instance == null) {
            synchronized (RsaCipher.class) {
                if (instance == null) {
                    instance = new RsaCipher();
                }
            }
        }
        return instance;
    }

    /**
     * Decodes the Base64 key and turns each of the three caught failures into a plain Exception
     * whose message identifies the case, so callers see only Exception.
     */
    private static PublicKey parsePublicKey(String key) throws Exception {
        try {
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("无此算法");
        } catch (InvalidKeySpecException e) {
            throw new Exception("公钥非法");
        } catch (NullPointerException e) {
            throw new Exception("公钥数据为空");
        }
    }

    /**
     * Same scheme as parsePublicKey, but for a PKCS#8 private key.
     */
    private static PrivateKey parsePrivateKey(String key) throws Exception {
        try {
            return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("无此算法");
        } catch (InvalidKeySpecException e) {
            throw new Exception("私钥非法");
        } catch (NullPointerException e) {
            throw new Exception("私钥数据为空");
        }
    }

    @Override
    public final byte[] encrypt(byte[] input, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, parsePublicKey(key));
        // Input shorter than one block takes a single doFinal; input of exactly 117 bytes goes
        // through the loop instead, which still produces one block.
        if (input.length < maxEncryptBlock) {
            return cipher.doFinal(input);
        }
        int offSet = 0;
        byte[] cache;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int inputLen = input.length;
        int i = 0;
        // Trace for 250 bytes: offsets 0, 117 and 234 give chunks of 117, 117 and 16 bytes, each
        // encrypted to a 128-byte block with a 1024-bit key, so the result is 384 bytes.
        while (true) {
            if (inputLen - offSet <= 0) {
                byte[] data = out.toByteArray();
                out.close();
                return data;
            }
            if (inputLen - offSet > maxEncryptBlock) {
                cache = cipher.doFinal(input, offSet, maxEncryptBlock);
            } else {
                cache = cipher.doFinal(input, offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
            // The offset is recomputed from the chunk count rather than added up, which gives the
            // same value because every chunk except the last is full size.
            offSet = i * maxEncryptBlock;
        }
    }

    @Override
    public final byte[] decrypt(byte[] input, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, parsePrivateKey(key));
        // Each 128-byte chunk must be one whole RSA block; the 384-byte result above splits back
        // into three blocks that decrypt to 117, 117 and 16 bytes.
        if (input.length < maxDecryptBlock) {
            return cipher.doFinal(input);
        }
        int offSet = 0;
        byte[] cache;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int inputLen = input.length;
        int i = 0;
        while (true) {
            if (inputLen - offSet <= 0) {
                byte[] data = out.toByteArray();
                out.close();
                return data;
            }
            if (inputLen - offSet > maxDecryptBlock) {
                cache = cipher.doFinal(input, offSet, maxDecryptBlock);
            } else {
                cache = cipher.doFinal(input, offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
            offSet = i * maxDecryptBlock;
        }
    }
}
