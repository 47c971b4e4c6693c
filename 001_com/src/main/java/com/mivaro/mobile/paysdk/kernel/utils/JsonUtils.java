package com.mivaro.mobile.paysdk.kernel.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON field reads of the pay answers.
 */
public class JsonUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getString(JSONObject json, String key) throws JSONException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{json, key}, null, changeQuickRedirect, true, 909216, new Class[]{JSONObject.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return json.getString(key);
    }

    public static boolean getBoolean(JSONObject json, String key) throws JSONException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{json, key}, null, changeQuickRedirect, true, 909217, new Class[]{JSONObject.class, String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return json.getBoolean(key);
    }
}
