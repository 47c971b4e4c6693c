/*
 * Looks up a string resource by id and falls back to an empty string when no context or resources
 * are available.
 */
package com.mivaro.mobile.epa.kits.utils;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ResourceUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getResourceString(final Context context, final int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(resId)}, null, changeQuickRedirect, true, 7577,
                new Class[]{Context.class, Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            String value;
            if (context != null && context.getResources() != null) {
                // An id with no matching string still makes getString throw
                // Resources.NotFoundException; only the null context or resources case is turned
                // into an empty string.
                value = context.getResources().getString(resId);
            } else {
                value = "";
            }
            return value;
        }
    }
}
