package com.mivaro.mobile.epa.NetworkKits.net.core;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mivaro.mobile.epa.NetworkKits.net.NetworkRequest;
import com.mivaro.mobile.epa.NetworkKits.net.RequestQueueManager;
import com.mivaro.mobile.epa.NetworkKits.net.VolleyErrorHelper;
import com.mivaro.mobile.epa.NetworkKits.net.bean.NetworkBean;
import com.mivaro.mobile.epa.NetworkKits.net.cookie.CookieStoreHolder;

import org.apache.http.client.CookieStore;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Form POSTs of the pay kits whose answer is the pay server's JSON: responseCode, responseMsg and
 * responseData.
 */
public class RequestManager {

    public interface Callback {
        /** The answer's JSON; responseCode tells success ("0000") from a refusal. */
        void onResponse(JSONObject json);

        /** The request failed on the way: message for the user. */
        void onError(String message);
    }

    public static void setCookieStore(CookieStore cookieStore) {
        CookieStoreHolder.setCookieStore(cookieStore);
    }

    public static String encode(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    public static void post(String url, Map<String, String> params, final Callback callback) {
        NetworkRequest request = new NetworkRequest(url, encode(params), new Response.Listener<NetworkBean>() {
            @Override
            public void onResponse(NetworkBean response) {
                callback.onResponse(response == null || response.data == null ? new JSONObject() : response.data);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onError(VolleyErrorHelper.getMessage(error));
            }
        });
        RequestQueueManager.getInstance().addToRequestQueue(request, url, false);
    }
}
