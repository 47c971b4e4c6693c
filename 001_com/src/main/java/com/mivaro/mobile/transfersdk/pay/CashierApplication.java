package com.mivaro.mobile.transfersdk.pay;

import com.mivaro.mobile.epa.NetworkKits.net.cookie.CookieStoreHolder;

import org.apache.http.client.CookieStore;

/**
 * The transfer SDK's tie to its host: the host's login cookies for the transfer pages.
 */
public class CashierApplication {

    public static void setCookies(CookieStore cookieStore) {
        CookieStoreHolder.setCookieStore(cookieStore);
    }
}
