/*
 * Rewrites plain http URLs to https when the flag given to the constructor is on, except for hosts
 * in an exemption list; the network stack calls performFiltering with each URL and uses whatever
 * it returns.
 */
package com.mivaro.mobile.study.common.config;

import com.mivaro.mobile.ebuy.snsdk.net.SuningHurlStack;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class HttpUrlFilter implements SuningHurlStack.UrlFilter {
    private boolean isHttpsEnable;
    private List<String> disableHostList;

    public HttpUrlFilter(boolean isHttpsEnable, List<String> disableHostList) {
        this.isHttpsEnable = isHttpsEnable;
        this.disableHostList = disableHostList;
    }

    public URL performFiltering(URL url) {
        // A null URL, or a false flag, returns the input unchanged.
        if (url != null && isHttpsEnable) {
            String protocol = url.getProtocol();
            // Only an exact "http" scheme is rewritten, so https, ftp or any other scheme passes
            // through as given.
            if (!"https".equals(protocol) && "http".equals(protocol)) {
                boolean isDisable = false;
                if (disableHostList != null && !disableHostList.isEmpty()) {
                    String host = url.getHost();
                    for (String disableHost : disableHostList) {
                        // The entry must equal the URL host exactly and case-sensitively; ports
                        // and subdomains get no special matching.
                        if (disableHost.equals(host)) {
                            isDisable = true;
                            break;
                        }
                    }
                }

                // hosts in the disable list keep plain http
                if (isDisable) {
                    return url;
                }

                String urlStr = url.toString();
                urlStr = "https" + urlStr.substring(protocol.length());
                SuningLog.e("HttpUrlFilter", "urlStr " + urlStr);
                try {
                    url = new URL(urlStr);
                } catch (MalformedURLException e) {
                    // If the rewritten string fails to parse, the original http URL is returned.
                    SuningLog.e("HttpUrlFilter", e);
                }
            }
        }
        return url;
    }
}
