package com.mivaro.mobile.paysdk.pay;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.epa.NetworkKits.net.cookie.CookieStoreHolder;
import com.mivaro.mobile.epa.kits.AppContextHolder;

import org.apache.http.client.CookieStore;

/**
 * The pay SDK's tie to its host: the application context and the host's login cookies.
 */
public class CashierApplication {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Context getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909320, new Class[]{}, Context.class);
        if (proxyResult.isSupported) {
            return (Context) proxyResult.result;
        }
        return AppContextHolder.getContext();
    }

    public static void setCookies(CookieStore cookieStore) {
        if (PatchProxy.proxy(new Object[]{cookieStore}, null, changeQuickRedirect, true, 909321, new Class[]{CookieStore.class}, Void.TYPE).isSupported) {
            return;
        }
        CookieStoreHolder.setCookieStore(cookieStore);
    }
}
