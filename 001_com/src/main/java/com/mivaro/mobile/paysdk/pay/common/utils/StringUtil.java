package com.mivaro.mobile.paysdk.pay.common.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import java.math.BigDecimal;

/**
 * Texts of the pay screens: the caller's app id and amounts.
 */
public class StringUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static String appId;

    public static void setAppId(String value) {
        if (PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 909440, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        appId = value;
    }

    public static String getAppId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909441, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return appId;
    }

    /** Fen (cents) as yuan with two decimals: "1234" gives "12.34"; "" for no number. */
    public static String fenToYuan(String fen) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fen}, null, changeQuickRedirect, true, 909442, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        try {
            return new BigDecimal(fen.trim()).movePointLeft(2).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return "";
        }
    }
}
