/*
 * Volley request for the assist flow that turns a response body into a NetResponse and treats
 * certain session headers as a forced exit. parseNetworkResponse decodes the body with the charset
 * named in the headers, checks the headers first and only then parses JSON. exitSDK is what the
 * header check calls to end the assist SDK with a timeout result. The constructors only pass their
 * arguments on to BaseRequest2.
 */
package com.mivaro.mobile.paysdk.pay.common.net;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.paysdk.kernel.utils.ErrorTracker;
import com.mivaro.mobile.paysdk.kernel.utils.LogUtils2;
import com.mivaro.mobile.paysdk.kernel.utils.net.BaseRequest2;
import com.mivaro.mobile.paysdk.kernel.utils.net.NeedLogonError;
import com.mivaro.mobile.paysdk.kernel.utils.net.ResponseModels.NetResponse;
import com.mivaro.mobile.paysdk.pay.SNPayAssist;
import com.mivaro.mobile.paysdk.pay.common.utils.SDKUtils;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class CashierBeanAssistRequest extends BaseRequest2 {
	public static ChangeQuickRedirect changeQuickRedirect;

    public CashierBeanAssistRequest(int method, String url, Map<String, String> params, Response.Listener<NetResponse> listener, Response.ErrorListener errorlistener) {
        super(method, url, params, listener, errorlistener);
    }

    public CashierBeanAssistRequest(int method, String url, String bodyParams, Response.Listener<NetResponse> listener, Response.ErrorListener errorlistener) {
        super(method, url, bodyParams, listener, errorlistener);
    }

    public CashierBeanAssistRequest(String url, List<NameValuePair> params, Response.Listener<NetResponse> listener, Response.ErrorListener errorlistener) {
        super(url, params, listener, errorlistener);
    }

    public CashierBeanAssistRequest(String url, Response.Listener<NetResponse> listener, Response.ErrorListener errorlistener) {
        super(url, listener, errorlistener);
    }

    @Override
    public Response<NetResponse> parseNetworkResponse(NetworkResponse response) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 14733, new Class[]{NetworkResponse.class}, Response.class);
        if (result.isSupported) {
            return (Response) result.result;
        }
        try {
            String strJson = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            LogUtils2.logWithTag("volley network result", strJson);
            // Header names must match exactly; the first match returns at once, but only when a
            // cashier bean listener is set, otherwise that header is ignored and parsing goes on.
            for (Map.Entry<String, String> entry : response.headers.entrySet()) {
                //session需要重新登录的情况
                if (entry.getKey().equals("passport.login.flag") || entry.getKey().equals("sdk.session.timeout")) {
                    if (CashierBeanAssistRequest.this.getCashierBeanListener() != null) {
                        NetResponse netResponse = new NetResponse();
                        netResponse.setResponseCode("5015");
                        netResponse.setResponseMessage("支付收银台会话失效>>" + strJson);
                        LogUtils2.logMessage("请求会话失效 passport need login");
                        ErrorTracker.trackError("请求会话失效", entry.getKey(), entry.getValue() + "", strJson + "");
                        // The SDK exit runs here, before NeedLogonError is handed back to Volley
                        // for delivery to the error listener.
                        exitSDK();
                        return Response.error(new NeedLogonError());
                    }
                }
            }
            JSONObject jsonObj = new JSONObject(strJson);
            // When this branch is taken the delivered result is null rather than a NetResponse, so
            // success listeners must accept null.
            if (jsonObj.has("responseData") && jsonObj.get("responseData") == null) {// 返回了responseData字段 并且字段为null
                NetResponse netResponse = new NetResponse();
                netResponse.setResponseCode("5016");
                netResponse.setResponseMessage("服务器返回responseData为null");
                return Response.success(null, HttpHeaderParser.parseCacheHeaders(response));
            }
            // Any other JSON body, including one without responseData, is wrapped whole, with the
            // cache entry taken from the response headers.
            NetResponse netResponse = new NetResponse(jsonObj);
            return Response.success(netResponse, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }

    @Override
    public void exitSDK() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14734, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SDKUtils.exitAssistSDK(SNPayAssist.SDKResult.TIMEOUT);
    }
}
