/*
 * Resolves the app's distribution channel ID as a string. Both getChannelID overloads end in
 * getMetadata; the no-argument one uses the application context from SuningApplication.
 * getMetadata returns the value from f.a(context).a() when it is non-empty. Otherwise, or if that
 * call throws, it falls back to getChannelFromFlavor.
 */
package com.mivaro.mobile.pscassistant.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.walle.f;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.SuningApplication;

public class ChannelUtil {
    private static final String TAG = "ChannelUtils";

    /**
     * Channel codes returned by getChannelFromFlavor for the matching flavor names, with
     * DEFAULT_CHANNEL for any other name.
     */
    public static final String CCB_MARKET_CHANNEL = "10011";
    public static final String UNION_MARKET_CHANNEL = "10012";
    public static final String DEFAULT_CHANNEL = "11000";
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getChannelID() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19352, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        Context context = SuningApplication.getInstance().getApplicationContext();
        return getMetadata(context);
    }

    public static String getChannelID(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 19353, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return getMetadata(context);
    }


    public static String getMetadata(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 19354, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        try {
            // Any exception here is logged and treated like an empty result, so the method falls
            // through to the fallback instead of throwing.
            String channelName = f.a(context).a();
            SuningLog.d(TAG, "channelName= " + channelName + " , key= 16843240");
            if (!TextUtils.isEmpty(channelName)) {
                return channelName;
            }
        } catch (Exception e) {
            SuningLog.e(TAG, "getMetadata: " + e);
        }
        return getChannelFromFlavor();
    }


    private static String getChannelFromFlavor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19355, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // 构建渠道名为空，总是落到默认渠道
        String flavor = "";
        String channel;
        // A switch on a String compares with equals, so a flavor name must match a case label
        // exactly, including letter case.
        switch (flavor) {
            case "CCB_Market":
                channel = CCB_MARKET_CHANNEL;
                break;
            case "UnionPay_Market":
                channel = UNION_MARKET_CHANNEL;
                break;
            default:
                channel = DEFAULT_CHANNEL;
                break;
        }
        return channel;
    }
}
