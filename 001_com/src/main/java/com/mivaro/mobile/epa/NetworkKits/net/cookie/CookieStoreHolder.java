package com.mivaro.mobile.epa.NetworkKits.net.cookie;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.cookie.BasicClientCookie;

import java.util.Date;

/**
 * The cookie store the kit's requests carry: the host hands its login cookies in.
 */
public class CookieStoreHolder {
    private static CookieStore cookieStore = new BasicCookieStore();

    /** A caller that hands no store (the pay SDK's own calls into the kits) leaves the host's login cookies in place. */
    public static void setCookieStore(CookieStore store) {
        if (store != null) {
            cookieStore = store;
        }
    }

    public static CookieStore getCookieStore() {
        return cookieStore;
    }

    /**
     * The Cookie header value for a host, or null when no stored cookie applies.
     */
    public static String getCookieHeader(String host) {
        StringBuilder sb = new StringBuilder();
        Date now = new Date();
        for (Cookie cookie : cookieStore.getCookies()) {
            if (cookie.isExpired(now)) {
                continue;
            }
            String domain = cookie.getDomain();
            if (domain != null && !domain.isEmpty() && host != null && !host.endsWith(domain.startsWith(".") ? domain.substring(1) : domain)) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append("; ");
            }
            sb.append(cookie.getName()).append('=').append(cookie.getValue());
        }
        return sb.length() == 0 ? null : sb.toString();
    }

    /**
     * Stores a Set-Cookie header of an answer from the given url.
     */
    public static void addSetCookie(String url, String header) {
        String pair = header.split(";", 2)[0];
        int eq = pair.indexOf('=');
        if (eq <= 0) {
            return;
        }
        BasicClientCookie cookie = new BasicClientCookie(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
        cookie.setDomain(android.net.Uri.parse(url).getHost());
        cookie.setPath("/");
        cookieStore.addCookie(cookie);
    }
}
