package com.mivaro.mobile.paysdk.kernel.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.epaencryption.RsaEncryptUtil;

/**
 * RSA encryption with a Base64 X.509 public key.
 */
public class RsaUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String encrypt(String plain, String publicKey) throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{plain, publicKey}, null, changeQuickRedirect, true, 909243, new Class[]{String.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return RsaEncryptUtil.encrypt(plain, publicKey);
    }
}
