package com.mivaro.mobile.rechargepaysdk.pay;

import android.content.Context;

import com.mivaro.mobile.epa.NetworkKits.net.cookie.CookieStoreHolder;
import com.mivaro.mobile.epa.kits.AppContextHolder;

import org.apache.http.client.CookieStore;

/**
 * The recharge SDK's tie to its host: the application context and the host's login cookies.
 */
public class CashierApplication {

    public static Context getInstance() {
        return AppContextHolder.getContext();
    }

    public static void setCookies(CookieStore cookieStore) {
        CookieStoreHolder.setCookieStore(cookieStore);
    }
}
