package com.mivaro.mobile.paysdk.kernel.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.alibaba.fastjson.JSON;

/**
 * Builds the members of a JSON request body: "name":value with the value as JSON.
 */
public class ParamUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String wrap(Object value, String name) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value, name}, null, changeQuickRedirect, true, 909231, new Class[]{Object.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return JSON.toJSONString(name) + ":" + JSON.toJSONString(value);
    }
}
