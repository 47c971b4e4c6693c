package com.mivaro.statistics.tools.httpclient;

import com.mivaro.statistics.beans.HttpInformationEntry;
import com.mivaro.statistics.tools.Codec;

import org.apache.http.HttpResponse;
import org.apache.http.ProtocolException;
import org.apache.http.impl.client.DefaultRedirectHandler;
import org.apache.http.protocol.HttpContext;

import java.net.URI;

/**
 * 记录重定向起止时间的重定向处理
 */
@SuppressWarnings("deprecation")
final class StatRedirectHandler extends DefaultRedirectHandler {
    private final SNDefaultHttpClient client;

    StatRedirectHandler(SNDefaultHttpClient client) {
        this.client = client;
    }

    @Override
    public URI getLocationURI(HttpResponse response, HttpContext context) throws ProtocolException {
        HttpInformationEntry entry = client.getEntry();
        if (entry.getRedirectStart() == 0) {
            entry.setRedirectStart(Codec.now());
        }
        URI uri = super.getLocationURI(response, context);
        entry.redirectEnd = Codec.now();
        return uri;
    }
}
