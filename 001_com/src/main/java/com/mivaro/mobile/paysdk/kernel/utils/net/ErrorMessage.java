package com.mivaro.mobile.paysdk.kernel.utils.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.android.volley.VolleyError;
import com.mivaro.mobile.epa.NetworkKits.net.VolleyErrorHelper;

/**
 * The message shown for a failed pay request.
 */
public class ErrorMessage {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getMessage(VolleyError error) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{error}, null, changeQuickRedirect, true, 909260, new Class[]{VolleyError.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return VolleyErrorHelper.getMessage(error);
    }

    public static String getErrorMsg(VolleyError error) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{error}, null, changeQuickRedirect, true, 909261, new Class[]{VolleyError.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return getMessage(error);
    }

    public static String getErrorMessage(VolleyError error) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{error}, null, changeQuickRedirect, true, 909262, new Class[]{VolleyError.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return getMessage(error);
    }
}
