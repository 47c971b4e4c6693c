package com.mivaro.mobile.epa.NetworkKits.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.mivaro.mobile.epa.NetworkKits.net.cookie.CookieStoreHolder;
import com.mivaro.mobile.epa.kits.AppContextHolder;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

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
                @Override
                protected HttpURLConnection createConnection(URL url) throws IOException {
                    HttpURLConnection connection = new NamedHeaderConnection(super.createConnection(url));
                    String cookie = CookieStoreHolder.getCookieHeader(url.getHost());
                    if (cookie != null) {
                        connection.setRequestProperty("Cookie", cookie);
                    }
                    return connection;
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
