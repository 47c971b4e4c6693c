package com.mivaro.mobile.epa.NetworkKits.net;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.mivaro.mobile.epa.NetworkKits.net.cookie.CookieStoreHolder;
import com.mivaro.mobile.epa.kits.AppContextHolder;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;

/**
 * The kit's one Volley queue. Every request carries the cookies of CookieStoreHolder and stores
 * the cookies that come back, so the session of the host's login reaches the pay servers.
 */
public class RequestQueueManager {
    private static RequestQueueManager instance;
    private RequestQueue requestQueue;

    public static synchronized RequestQueueManager getInstance() {
        if (instance == null) {
            instance = new RequestQueueManager();
        }
        return instance;
    }

    public synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            Context context = AppContextHolder.getContext();
            requestQueue = Volley.newRequestQueue(context, new HurlStack() {
                private final ThreadLocal<HttpURLConnection> connections = new ThreadLocal<>();

                @Override
                protected HttpURLConnection createConnection(URL url) throws IOException {
                    HttpURLConnection connection = new NamedHeaderConnection(super.createConnection(url));
                    connections.set(connection);
                    String cookie = CookieStoreHolder.getCookieHeader(url.getHost());
                    if (cookie != null) {
                        connection.setRequestProperty("Cookie", cookie);
                    }
                    return connection;
                }

                @Override
                public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
                        throws IOException, AuthFailureError {
                    HttpResponse response = super.performRequest(request, additionalHeaders);
                    // Volley keeps the first value of each header only; every Set-Cookie is read from the connection.
                    for (Map.Entry<String, List<String>> header : connections.get().getHeaderFields().entrySet()) {
                        if ("Set-Cookie".equalsIgnoreCase(header.getKey())) {
                            for (String value : header.getValue()) {
                                CookieStoreHolder.addSetCookie(request.getUrl(), value);
                            }
                        }
                    }
                    return response;
                }
            });
        }
        return requestQueue;
    }

    /**
     * @param shouldCache whether Volley may answer the request from its cache
     */
    public <T> void addToRequestQueue(Request<T> request, String tag, boolean shouldCache) {
        request.setTag(tag);
        request.setShouldCache(shouldCache);
        getRequestQueue().add(request);
    }

    public void cancelPendingRequests(Object tag) {
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }
}
