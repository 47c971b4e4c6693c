package com.mivaro.statistics.tools;

import android.net.Uri;
import android.text.TextUtils;

/**
 * 从请求中取出主机地址（协议://主机[:端口]）
 */
final class HostUrlExtractor {

    static String extract(RequestWrapper wrapper) {
        if (wrapper == null || TextUtils.isEmpty(wrapper.url)) {
            return "";
        }
        Uri uri = Uri.parse(wrapper.url);
        if (uri.getHost() == null) {
            return wrapper.url;
        }
        return uri.getScheme() + "://" + uri.getHost() + (uri.getPort() > 0 ? ":" + uri.getPort() : "");
    }
}
