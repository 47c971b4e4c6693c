package com.mivaro.mobile.paysdk.kernel.utils;

import android.util.Base64;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.epa.kits.common.Environment_Config;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encryption of the pay protocol's data: AES (CBC, PKCS5) under a session key of this process; the
 * session key travels RSA-encrypted with the pay server's public key, so a request reads
 * "Base64(RSA(key)).Base64(iv + AES(data))". The server answers with data encrypted under the same
 * key, which decrypt reads.
 */
public class PayCrypto {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static byte[] sessionKey;

    private static synchronized byte[] key() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909232, new Class[]{}, byte[].class);
        if (proxyResult.isSupported) {
            return (byte[]) proxyResult.result;
        }
        if (sessionKey == null) {
            sessionKey = new byte[16];
            new SecureRandom().nextBytes(sessionKey);
        }
        return sessionKey;
    }

    private static String publicKey() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909233, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String key = EncryptConfig.getPublicKey();
        return key != null ? key : Environment_Config.getInstance().rsaPublicKey;
    }

    public static String encrypt(String plain) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{plain}, null, changeQuickRedirect, true, 909234, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key(), "AES"), new IvParameterSpec(iv));
            byte[] data = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + data.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(data, 0, out, iv.length, data.length);
            String wrappedKey = RsaUtils.encrypt(Base64.encodeToString(key(), Base64.NO_WRAP), publicKey());
            return wrappedKey + "." + Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtils2.logException(e);
            return "";
        }
    }

    /** Decrypts data the server encrypted under this process's session key; null when it can't. */
    public static String decrypt(String text) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, null, changeQuickRedirect, true, 909235, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        try {
            byte[] in = Base64.decode(text, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key(), "AES"), new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtils2.logException(e);
            return null;
        }
    }
}
