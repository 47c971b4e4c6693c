/*
 * Picks a proxy for each request URI. When the statistics core reports MAA as enabled and the
 * scheme is plain http, it rebuilds a URL from scheme, host and path and asks MaaUrlSelector for
 * an accelerate mode. It stores that mode in the SNEventListener thread-local for the calling
 * thread. For WHITE_FAST it returns one HTTP proxy at the MAAGlobal host and port; every other
 * case falls back to the system default selector.
 */
package com.mivaro.statistics.tools;

import com.mivaro.maa.MAAGlobal;
import com.mivaro.statistics.MaaUrlSelector;
import com.mivaro.statistics.StatisticsCore;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.util.Collections;
import java.util.List;

/**
 * 按URL决定是否使用MAA代理的selector
 */
public final class SelfProxySelector extends ProxySelector {


    /**
     * Package-private, so instances can only be created from within this package.
     */
    SelfProxySelector() {

    }

    @Override
    public final List<Proxy> select(URI uri) {
        List<Proxy> result;

        if (!StatisticsCore.getInstance().isMaaEnabled()) { // 未开启时使用系统默认的proxy
            return ProxySelector.getDefault().select(uri);
        }

        TraceLogger.verbose("okhttp3 selfProxySelector: uri = ".concat(String.valueOf(uri)));

        if (uri == null) {
            throw new IllegalArgumentException("uri == null");
        }
        String scheme = uri.getScheme();
        if (scheme == null) {
            throw new IllegalArgumentException("scheme == null");
        }

        try {
            if ("http".equalsIgnoreCase(scheme)) {
                String fullUrl = scheme + "://"
                        + uri.getHost();
                fullUrl = uri.getPath() != null ? fullUrl + uri.getPath() : fullUrl;
                URL url = new URL(fullUrl);
                int accelerateMode = MaaUrlSelector.resolveAccelerateMode(url);
                // Set for every http URI that resolves, not only accelerated ones, so code on the
                // same thread can read the chosen mode.
                SNEventListener.sMaaFastThreadLocal.set(accelerateMode);

                if (accelerateMode == MAAGlobal.WHITE_FAST) {
                    Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(MAAGlobal.getProxy(), MAAGlobal.PROXY_PORT));
                    result = Collections.singletonList(proxy);

                    TraceLogger.verbose("okhttp3 use maa, uri = " + uri + ", proxy = " + MAAGlobal.PROXY_PORT);

                    return result;
                }
            }
        } catch (Exception ignore) {
            // A failure clears the thread-local so no earlier mode stays visible.
            SNEventListener.sMaaFastThreadLocal.remove();
        }

        // 不满足条件时走原逻辑
        return ProxySelector.getDefault().select(uri);
    }

    @Override
    public final void connectFailed(URI uri, SocketAddress socketAddress, IOException e) {
        // Only checks the arguments; a failed proxy is not recorded.
        if (uri == null || socketAddress == null || e == null) {
            throw new IllegalArgumentException();
        }
    }
}
