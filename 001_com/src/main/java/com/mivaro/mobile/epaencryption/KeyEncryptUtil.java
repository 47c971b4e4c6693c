package com.mivaro.mobile.epaencryption;

import com.mivaro.mobile.epa.kits.common.Environment_Config;

/**
 * Encrypts a request's symmetric key with the pay server's RSA public key, so only that server
 * reads the data sent with it.
 */
public class KeyEncryptUtil {

    /**
     * @param isPrd whether the production server is addressed; the key is the one the current
     *              environment's server publishes either way
     */
    public static String encryptKey(String key, boolean isPrd) throws Exception {
        String publicKey = Environment_Config.getInstance().rsaPublicKey;
        if (publicKey == null) {
            throw new IllegalStateException("no public key of the pay server");
        }
        return RsaEncryptUtil.encrypt(key, publicKey);
    }
}
