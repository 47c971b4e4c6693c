/*
 * Builds an encrypted request body. The raw data is URL-encoded and then encrypted with the
 * session. The session itself is turned into a key whose encryption depends on whether the current
 * network type is PRD, and both values are sent as a "data=...&rpd=..." form string.
 */
package com.mivaro.mobile.epa.fingerprintsdk.util;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.epa.kits.common.Environment_Config;
import com.mivaro.mobile.epa.kits.utils.LogUtil;
import com.mivaro.mobile.epa.symencrypt.SymEncryptUtil;
import com.mivaro.mobile.epaencryption.KeyEncryptUtil;

import java.net.URLEncoder;

/**
 * Network request Encryptor
 */
public class NetworkRequestEncryptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String encrypt(String session, String rawData) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{session, rawData}, null, changeQuickRedirect, true, 6995, new Class[]{String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        try {
            String url = URLEncoder.encode(rawData, "UTF-8");
            String data = SymEncryptUtil.encrypt(session, url);
            // Empty rawData skips the body, and the method returns null. A null rawData makes
            // URLEncoder.encode throw, and the catch turns that into an empty string.
            if (!TextUtils.isEmpty(rawData)) {
                boolean isPrd = Environment_Config.NetType.PRD.equals(Environment_Config.currentNetType);
                String key = KeyEncryptUtil.encryptKey(session, isPrd);
                // Only the key is URL-encoded again here; data is appended exactly as
                // SymEncryptUtil returned it.
                String rpd = new StringBuffer("data=").append(data).append("&rpd=")
                        .append(URLEncoder.encode(key, "UTF-8")).toString();
                LogUtil.debug("encryptNetworkRequest", "rawData: " + rpd);
                return rpd;
            }
        } catch (Exception e) {
            LogUtil.error("encryptNetworkRequest", e.toString());
            return "";
        }
        return null;
    }

}
