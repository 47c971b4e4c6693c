package com.mivaro.mobile.epa.NetworkKits.net;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.mivaro.mobile.epa.NetworkKits.net.bean.NetworkBean;
import com.mivaro.mobile.epa.NetworkKits.net.cookie.CookieStoreHolder;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * A form POST whose body is the given parameter string and whose answer is a JSON object.
 */
public class NetworkRequest extends Request<NetworkBean> {
    private final Response.Listener<NetworkBean> listener;
    private final String params;

    public NetworkRequest(String url, String params, Response.Listener<NetworkBean> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        this.params = params;
        this.listener = listener;
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    @Override
    public byte[] getBody() {
        try {
            return params == null ? new byte[0] : params.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return new byte[0];
        }
    }

    @Override
    protected Response<NetworkBean> parseNetworkResponse(NetworkResponse response) {
        try {
            String setCookie = response.headers == null ? null : response.headers.get("Set-Cookie");
            if (setCookie != null) {
                CookieStoreHolder.addSetCookie(getUrl(), setCookie);
            }
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            NetworkBean bean = new NetworkBean();
            bean.data = new JSONObject(json);
            return Response.success(bean, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(NetworkBean response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
