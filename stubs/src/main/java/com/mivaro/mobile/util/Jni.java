/*
 * Stand-in for the app's native key library: the native library that hands out the RSA public keys
 * for encrypting passwords can't be had. This stand-in makes one RSA key pair per process and hands
 * out its public key (Base64, X.509) for both environments; the backend stand-in reads the plain
 * password that the requests also carry.
 */
package com.mivaro.mobile.util;

import android.util.Base64;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;

public class Jni {
    private static String publicKey;

    private static synchronized String publicKey() {
        if (publicKey == null) {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(1024);
                publicKey = Base64.encodeToString(generator.generateKeyPair().getPublic().getEncoded(), Base64.NO_WRAP);
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
        return publicKey;
    }

    public String getLPEKey() {
        return publicKey();
    }

    public String getTestLPEKey() {
        return publicKey();
    }
}
