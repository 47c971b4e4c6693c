package com.mivaro.mobile.paysdk.kernel.utils.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.mivaro.mobile.epa.NetworkKits.net.cookie.CookieStoreHolder;
import com.mivaro.mobile.paysdk.kernel.utils.net.ResponseModels.NetResponse;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A request to a pay server whose answer is the pay JSON (responseCode, responseMsg,
 * responseData). Form parameters, a raw body or none; cookies the server sets are kept for the
 * next requests.
 */
public class BaseRequest2 extends Request<NetResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Response.Listener<? super NetResponse> listener;
    private final Map<String, String> params = new HashMap<>();
    private String body;
    private final String originUrl;

    public BaseRequest2(int method, String url, Map<String, ?> params, Response.Listener<? super NetResponse> listener,
                        Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.originUrl = url;
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                this.params.put(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
            }
        }
    }

    public BaseRequest2(int method, String url, String bodyParams, Response.Listener<? super NetResponse> listener,
                        Response.ErrorListener errorListener) {
        this(method, url, (Map<String, ?>) null, listener, errorListener);
        this.body = bodyParams;
    }

    public BaseRequest2(String url, List<NameValuePair> params, Response.Listener<? super NetResponse> listener,
                        Response.ErrorListener errorListener) {
        this(Method.POST, url, (Map<String, ?>) null, listener, errorListener);
        if (params != null) {
            for (NameValuePair pair : params) {
                this.params.put(pair.getName(), pair.getValue());
            }
        }
    }

    public BaseRequest2(String url, Response.Listener<? super NetResponse> listener, Response.ErrorListener errorListener) {
        this(Method.GET, url, (Map<String, ?>) null, listener, errorListener);
    }

    /** The listener the answer goes to; null when the sender only wanted the request sent. */
    public Response.Listener<? super NetResponse> getCashierBeanListener() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909253, new Class[]{}, Response.Listener.class);
        if (proxyResult.isSupported) {
            return (Response.Listener<? super NetResponse>) proxyResult.result;
        }
        return listener;
    }

    /** The address the request was made for. */
    public String getOriginUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909254, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return originUrl;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909255, new Class[]{}, Map.class);
        if (proxyResult.isSupported) {
            return (Map<String, String>) proxyResult.result;
        }
        return params;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909256, new Class[]{}, byte[].class);
        if (proxyResult.isSupported) {
            return (byte[]) proxyResult.result;
        }
        if (body != null) {
            try {
                return body.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                return null;
            }
        }
        return super.getBody();
    }

    @Override
    public Response<NetResponse> parseNetworkResponse(NetworkResponse response) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 909257, new Class[]{NetworkResponse.class}, Response.class);
        if (proxyResult.isSupported) {
            return (Response<NetResponse>) proxyResult.result;
        }
        try {
            String setCookie = response.headers == null ? null : response.headers.get("Set-Cookie");
            if (setCookie != null) {
                CookieStoreHolder.addSetCookie(getUrl(), setCookie);
            }
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            return Response.success(new NetResponse(new JSONObject(json)), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(NetResponse response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 909258, new Class[]{NetResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    /** Ends the SDK when the pay session expired; each SDK's request says how. */
    public void exitSDK() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909259, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
    }
}
