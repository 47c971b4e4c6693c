package com.mivaro.statistics.tools;

import okhttp3.Request;

/**
 * OkHttp3 请求的包装：请求地址，或指定的主机地址
 */
final class RequestWrapper {
    final String url;

    RequestWrapper(Request request) {
        this(request, null);
    }

    RequestWrapper(Request request, String hostUrl) {
        this.url = hostUrl != null ? hostUrl : (request == null ? "" : request.url().toString());
    }
}
