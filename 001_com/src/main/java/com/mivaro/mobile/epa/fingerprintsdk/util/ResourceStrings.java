/*
 * Turns a string resource id into its text through the Resources of the application held by
 * AppHolder, unless a Robust patch supplies the result instead. An unknown id makes Resources
 * throw NotFoundException.
 */
package com.mivaro.mobile.epa.fingerprintsdk.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.epa.fingerprintsdk.AppHolder;

/**
 * 获取资源中的字符串
 */
public class ResourceStrings {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getString(int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resId)}, null, changeQuickRedirect, true, 7018, new Class[]{Integer.TYPE}, String.class);
        return result.isSupported ? (String) result.result : AppHolder.getApp().getResources().getString(resId);
    }
}
