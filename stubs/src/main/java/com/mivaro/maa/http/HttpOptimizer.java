/*
 * Stand-in for the MAA network acceleration SDK: whether DNS acceleration applies to a URL. It applies
 * while it was switched on in GlobalContext and the app is in the foreground.
 */
package com.mivaro.maa.http;

import com.mivaro.maa.GlobalContext;

import java.net.URL;

public class HttpOptimizer {
    public static boolean isFastestDNSOpen(URL url) {
        return url != null && GlobalContext.isDnsFastest();
    }

    public static boolean isFastestDNSOpenHttps(URL url) {
        return url != null && GlobalContext.isDnsFastest();
    }
}
