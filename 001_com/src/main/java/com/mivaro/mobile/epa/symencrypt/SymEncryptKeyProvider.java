package com.mivaro.mobile.epa.symencrypt;

import java.security.SecureRandom;

/**
 * Makes the one-time symmetric key of a request: 16 random letters and digits.
 */
public class SymEncryptKeyProvider {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String generateKey() {
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
