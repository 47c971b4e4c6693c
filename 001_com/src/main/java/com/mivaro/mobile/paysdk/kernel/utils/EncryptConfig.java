package com.mivaro.mobile.paysdk.kernel.utils;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.android.volley.Response;
import com.mivaro.mobile.paysdk.kernel.config.PayConfig;
import com.mivaro.mobile.paysdk.kernel.password.model.PaySwitchBean;
import com.mivaro.mobile.paysdk.kernel.password.request.PaySwitchObserver;
import com.mivaro.mobile.paysdk.kernel.utils.net.BaseRequest2;
import com.mivaro.mobile.paysdk.kernel.utils.net.NetManager;
import com.mivaro.mobile.paysdk.kernel.utils.net.ResponseModels;
import com.mivaro.mobile.paysdk.kernel.view.safekeyboard.PayNewSafeKeyboard;

import java.util.HashMap;
import java.util.Map;

/**
 * The pay switches and security settings the server hands out (public key, password encoding,
 * tips), fetched once a session by init and answered to PaySwitchObserver.
 */
public class EncryptConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    /** How pay passwords are encoded: "RSA" or "MD5". */
    public static String encryptType = "MD5";
    private static String publicKey;
    private static String publicKeyVersion;
    private static String modulus;
    private static String certNo;
    private static String certType;
    private static String initTips;
    private static String singleInitTips;
    private static boolean smSdkTokenReady;
    private static boolean initialized;
    private static boolean permissionTipEnabled;
    private static boolean grantedPermissionTipEnabled;
    private static Map<String, Object> permissionDialogTexts;

    /** Asks the server for the pay switches once; PaySwitchObserver applies them. */
    public static synchronized void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 909184, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        if (initialized) {
            return;
        }
        initialized = true;
        final PaySwitchObserver observer = new PaySwitchObserver(context);
        BaseRequest2 request = new BaseRequest2(com.android.volley.Request.Method.POST, PayConfig.getInstance().baseUrl + "switch/querySwitch.do?",
                new HashMap<String, String>(), new Response.Listener<ResponseModels.NetResponse>() {
            @Override
            public void onResponse(ResponseModels.NetResponse response) {
                String data = response.getResponseDataJson();
                PaySwitchBean bean = data == null ? null : com.alibaba.fastjson.JSON.parseObject(data, PaySwitchBean.class);
                observer.onUpdate(new ResponseModels.SwitchResponse(response.getResponseCode(), bean));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(com.android.volley.VolleyError error) {
                synchronized (EncryptConfig.class) {
                    initialized = false;
                }
                observer.onUpdate(null);
            }
        });
        NetManager.getInstance().add(request);
    }

    public static String getPublicKey() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909185, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return publicKey;
    }

    public static void setPublicKey(String value) {
        if (PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 909186, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        publicKey = value;
    }

    public static void setPublicKeyVersion(String value) {
        if (PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 909187, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        publicKeyVersion = value;
    }

    public static void setModulus(String value) {
        if (PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 909188, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        modulus = value;
    }

    public static void setCertNo(String value) {
        if (PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 909189, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        certNo = value;
    }

    public static void setCertType(String value) {
        if (PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 909190, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        certType = value;
    }

    public static void clearSecurityConfig() {
        if (PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909191, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        publicKeyVersion = null;
        modulus = null;
        certNo = null;
        certType = null;
    }

    public static void setKeyboardSwitch(boolean on) {
        if (PatchProxy.proxy(new Object[]{on}, null, changeQuickRedirect, true, 909192, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        PayNewSafeKeyboard.keyboardSwitchState = on;
    }

    public static void setInitTips(String tips) {
        if (PatchProxy.proxy(new Object[]{tips}, null, changeQuickRedirect, true, 909193, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        initTips = tips;
    }

    public static void setSingleInitTips(String tips) {
        if (PatchProxy.proxy(new Object[]{tips}, null, changeQuickRedirect, true, 909194, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        singleInitTips = tips;
    }

    public static String getLoadingTips() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909195, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return initTips == null ? "" : initTips;
    }

    public static String getSingleClickLoadingTips() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909196, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return singleInitTips == null ? getLoadingTips() : singleInitTips;
    }

    public static boolean isSmSdkTokenReady() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909197, new Class[]{}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return smSdkTokenReady;
    }

    public static void setSmSdkTokenReady(boolean ready) {
        if (PatchProxy.proxy(new Object[]{ready}, null, changeQuickRedirect, true, 909198, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        smSdkTokenReady = ready;
    }

    /** Whether the business note is shown before the phone-state permission is asked for. */
    public static boolean isPermissionTipEnabled() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909199, new Class[]{}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return permissionTipEnabled;
    }

    public static boolean isGrantedPermissionTipEnabled() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909200, new Class[]{}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return grantedPermissionTipEnabled;
    }

    /** The note's texts (title, subTitle, desc) from the switches; null for the layout's own. */
    public static Map<String, Object> getPermissionDialogTexts() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909201, new Class[]{}, Map.class);
        if (proxyResult.isSupported) {
            return (Map<String, Object>) proxyResult.result;
        }
        return permissionDialogTexts;
    }
}
