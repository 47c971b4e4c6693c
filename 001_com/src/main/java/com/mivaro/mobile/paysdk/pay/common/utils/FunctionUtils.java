package com.mivaro.mobile.paysdk.pay.common.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.android.volley.VolleyError;
import com.mivaro.mobile.paysdk.kernel.utils.ErrorTracker;
import com.mivaro.mobile.paysdk.kernel.utils.EncryptConfig;
import com.mivaro.mobile.paysdk.kernel.utils.RsaUtils;
import com.mivaro.mobile.paysdk.pay.CashierApplication;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Small helpers of the pay screens: network state, keyboards, password encodings.
 */
public class FunctionUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isNetConnect() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909423, new Class[]{}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        ConnectivityManager cm = (ConnectivityManager) CashierApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isEmpty(String text) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, null, changeQuickRedirect, true, 909424, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return TextUtils.isEmpty(text) || "null".equals(text);
    }

    /** Whether the order info names a single-click payment ("singleClickPay" in it). */
    public static boolean isSingleClickPay(String orderInfo) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{orderInfo}, null, changeQuickRedirect, true, 909425, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return orderInfo != null && orderInfo.contains("singleClickPay");
    }

    /** Records a request that failed on the network. */
    public static void uploadSysNetErr(String url, VolleyError error) {
        if (PatchProxy.proxy(new Object[]{url, error}, null, changeQuickRedirect, true, 909426, new Class[]{String.class, VolleyError.class}, Void.TYPE).isSupported) {
            return;
        }
        ErrorTracker.recordError("netError", url, error.getClass().getSimpleName(), String.valueOf(error.getMessage()));
    }

    public static void hideSoftInputFromWindow(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 909427, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (activity != null && activity.getCurrentFocus() != null) {
            hideSoftInputByView(activity, activity.getCurrentFocus());
        }
    }

    public static void hideSoftInputByView(Activity activity, View view) {
        if (PatchProxy.proxy(new Object[]{activity, view}, null, changeQuickRedirect, true, 909428, new Class[]{Activity.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** The password as lower-case MD5 hex. */
    public static String getMD5Str(String text) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, null, changeQuickRedirect, true, 909429, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The password RSA-encrypted with the pay server's key, for an "RSA" encrypt type. */
    public static String getEncryPwdStr(String password) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{password}, null, changeQuickRedirect, true, 909430, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        try {
            return RsaUtils.encrypt(password, EncryptConfig.getPublicKey() != null ? EncryptConfig.getPublicKey()
                    : com.mivaro.mobile.epa.kits.common.Environment_Config.getInstance().rsaPublicKey);
        } catch (Exception e) {
            return "";
        }
    }
}
