/*
 * Sends image-loader requests through the same http-to-https filter before handing them to the
 * base connector; without a filter it connects to the path as given.
 */
package com.mivaro.mobile.study.common.config;

import com.mivaro.mobile.ebuy.snsdk.cache.net.BaseNetConnector;
import com.mivaro.mobile.ebuy.snsdk.cache.net.NetResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * 将imageloader设置为https请求
 */
public class ImageNetConnector extends BaseNetConnector {
    private HttpUrlFilter httpUrlFilter;

    public ImageNetConnector(HttpUrlFilter httpUrlFilter) {
        this.httpUrlFilter = httpUrlFilter;
    }

    @Override
    public NetResult connect(String urlPath) {
        if (httpUrlFilter != null) {
            try {
                URL url = new URL(urlPath);
                URL newUrl = httpUrlFilter.performFiltering(url);
                // performFiltering returns the same URL when no rewrite applies, so this line also
                // handles URLs that stay unchanged.
                return super.connect(newUrl.toString());
            } catch (MalformedURLException e) {
                // A path that does not parse as a URL falls through to the unfiltered connect
                // below.
                SuningLog.e("ImageNetConnector", e);
            }
        }
        return super.connect(urlPath);
    }
}
