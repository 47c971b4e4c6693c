package com.mivaro.mobile.epa.paypwdmanager.util;

import com.mivaro.mobile.epa.kits.common.Environment_Config;
import com.mivaro.mobile.epaencryption.RsaEncryptUtil;

/**
 * Encrypts a new pay password for the server with its RSA public key; null when it can't.
 */
public class PwdEncryptUtil {

    public static String encrypt(String password) {
        try {
            return RsaEncryptUtil.encrypt(password, Environment_Config.getInstance().rsaPublicKey);
        } catch (Exception e) {
            return null;
        }
    }
}
