/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 16-byte digest as 32 lowercase hex
 * characters.
 */
package com.mivaro.mobile.epa.fingerprintsdk.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.epa.customsecuritykeyboard.safekeyboard.SafeLogUtil;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5工具类
 */
public class Md5Util {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static String signAlgorithm = "SHA1withRSA";

    public static String md5Hex(String plainText) {
        // When a Robust patch is installed for this method, PatchProxy reports isSupported and the
        // patch's result replaces the body below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{plainText}, null, changeQuickRedirect, true, 7019, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String hashValue = null;
        MessageDigest hash = null;
        try {
            hash = MessageDigest.getInstance("MD5");
            hash.reset();
            // A null plainText throws NullPointerException here, and neither handler below catches
            // it.
            hash.update(plainText.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e1) {
            SafeLogUtil.logException(e1);
            System.exit(-1);
        } catch (UnsupportedEncodingException e2) {
            SafeLogUtil.logException(e2);
        }
        if (hash == null)
            return null;
        byte[] hashed = hash.digest();
        int len = hashed.length;
        StringBuffer buffer = new StringBuffer(10 + len);
        // Each byte is masked to 0..255 before conversion, and single-digit values get a leading
        // zero so that every byte gives exactly two characters. For example, 0x0A gives "0a", and
        // -1 masks to 255 and gives "ff".
        for (int i = 0; i < len; ++i) {
            if (Integer.toHexString(0xFF & hashed[i]).length() == 1) {
                buffer.append("0").append(Integer.toHexString(0xFF & hashed[i]));
            } else {
                buffer.append(Integer.toHexString(0xFF & hashed[i]));
            }
        }
        hashValue = buffer.toString();
        return hashValue;
    }
}
