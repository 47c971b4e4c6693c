package com.mivaro.mobile.pscassistant.common.utils;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * 链接参数解析
 */
public class UrlUtil {

    /**
     * 链接的查询参数，如 "a?x=1&y=2" -> {x=1, y=2}；值已解码
     */
    public static HashMap<String, String> getParamsInMap(String url) {
        HashMap<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(url) || !url.contains("?")) {
            return params;
        }
        Uri uri = Uri.parse(url);
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }

    public static Bundle getParamsInBundle(String url) {
        Bundle bundle = new Bundle();
        for (java.util.Map.Entry<String, String> entry : getParamsInMap(url).entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }

    /**
     * 能在网页中加载的地址（http、https 或 file）
     */
    public static boolean verifyUrlPrefix(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://"));
    }
}
