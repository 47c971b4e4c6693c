package com.mivaro.mobile.rechargepaysdk.pay;

import com.mivaro.mobile.epa.NetworkKits.net.cookie.CookieStoreHolder;

import org.apache.http.client.CookieStore;

/**
 * The recharge SDK's tie to its host: the host's login cookies for the recharge pages.
 */
public class CashierApplication {

    public static void setCookies(CookieStore cookieStore) {
        CookieStoreHolder.setCookieStore(cookieStore);
    }
}
