/*
 * Volley request for the cashier that turns a response body into a NetResponse, reports
 * non-success codes and treats certain session headers as a forced logout. parseNetworkResponse
 * checks the headers first, then parses the JSON. Every path that builds a NetResponse passes it
 * to uploadBusiErr, which reports codes other than "0000" under the business type configured for
 * the request's URL. exitSDK, reached only from the header check, ends the SDK with the NEEDLOGON
 * result.
 */
package com.mivaro.mobile.paysdk.pay.common.net;

import android.app.Activity;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.paysdk.kernel.SessionManager;
import com.mivaro.mobile.paysdk.kernel.config.KernelConfig;
import com.mivaro.mobile.paysdk.kernel.utils.BusiErrorReporter;
import com.mivaro.mobile.paysdk.kernel.utils.ErrorTracker;
import com.mivaro.mobile.paysdk.kernel.utils.LogUtils2;
import com.mivaro.mobile.paysdk.kernel.utils.net.BaseRequest2;
import com.mivaro.mobile.paysdk.kernel.utils.net.NeedLogonError;
import com.mivaro.mobile.paysdk.kernel.utils.net.ResponseModels.NetResponse;
import com.mivaro.mobile.paysdk.pay.PayActivityManager;
import com.mivaro.mobile.paysdk.pay.SNPay;
import com.mivaro.mobile.paysdk.pay.common.utils.SDKUtils;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收银台reqeust PaySdk自定义request，统一处理接口返回报错错误流程
 */
public class CashierBeanRequest extends BaseRequest2 {
	public static ChangeQuickRedirect changeQuickRedirect;

    public CashierBeanRequest(int method, String url, Map<String, String> params, Response.Listener<NetResponse> listener, Response.ErrorListener errorlistener) {
        super(method, url, params, listener, errorlistener);
    }

    public CashierBeanRequest(int method, String url, String bodyParams, Response.Listener<NetResponse> listener, Response.ErrorListener errorlistener) {
        super(method, url, bodyParams, listener, errorlistener);
    }

    public CashierBeanRequest(String url, List<NameValuePair> params, Response.Listener<NetResponse> listener, Response.ErrorListener errorlistener) {
        super(url, params, listener, errorlistener);
    }

    public CashierBeanRequest(String url, Response.Listener<NetResponse> listener, Response.ErrorListener errorlistener) {
        super(url, listener, errorlistener);
    }

    @Override
    public Response<NetResponse> parseNetworkResponse(NetworkResponse response) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 14735, new Class[]{NetworkResponse.class}, Response.class);
        if (result.isSupported) {
            return (Response) result.result;
        }
        try {
            String strJson = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            LogUtils2.logWithTag("volley network result", strJson);
            // Header names must match exactly; the first match returns at once, but only when a
            // cashier bean listener is set, otherwise the header is ignored and the body is parsed
            // as usual.
            for (Map.Entry<String, String> entry : response.headers.entrySet()) {
                //session需要重新登录的情况
                if (entry.getKey().equals("passport.login.flag") || entry.getKey().equals("sdk.session.timeout")) {
                    if (CashierBeanRequest.this.getCashierBeanListener() != null) {
                        // 请求session失效错误上报
                        NetResponse netResponse = new NetResponse();
                        netResponse.setResponseCode("5015");
                        netResponse.setResponseMessage("支付收银台会话失效>>" + strJson);
                        // 上报统一参数
                        uploadBusiErr(netResponse);
                        String headersError = strJson;
                        // When a session exists its text is appended after ">>>", giving body +
                        // ">>>" + session text for the tracker; otherwise the body alone is sent.
                        if (SessionManager.getSessionInfo() != null) {
                            headersError = strJson + ">>>" + SessionManager.getSessionInfo().toString();
                        }
                        LogUtils2.logMessage("支付收银台会话失效 passport need login");
                        ErrorTracker.trackError("支付收银台会话失效", entry.getKey(), entry.getValue() + "", headersError + "");
                        exitSDK();
                        return Response.error(new NeedLogonError());
                    }
                }
            }
            JSONObject jsonObj = new JSONObject(strJson);
            // Reports code "5016" and then delivers a null result instead of a NetResponse, so
            // success listeners must accept null.
            if (jsonObj.has("responseData") && jsonObj.get("responseData") == null) {// 返回了responseData字段 并且字段为null
                NetResponse netResponse = new NetResponse();
                netResponse.setResponseCode("5016");
                netResponse.setResponseMessage("服务器返回responseData为null");
                // 上报统一参数
                uploadBusiErr(netResponse);
                return Response.success(null, HttpHeaderParser.parseCacheHeaders(response));
            }
            NetResponse netResponse = new NetResponse(jsonObj);
            // 上报统一参数
            uploadBusiErr(netResponse);
            return Response.success(netResponse, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            // A body that is not valid JSON becomes a ParseError for the error listener; the
            // reporter is not called on this path.
            return Response.error(new ParseError(je));
        }
    }

    /**
     * 上报统一参数
     */
    private void uploadBusiErr(NetResponse netResponse) {
        if (PatchProxy.proxy(new Object[]{netResponse}, this, changeQuickRedirect, false, 14736, new Class[]{NetResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        String apiName = getOriginUrl();
        if (!"0000".equals(netResponse.getResponseCode())) {
            String responseCode = netResponse.getResponseCode();
            String responseMsg = netResponse.getResponseMessage();
            String classInfo = "";
            Activity activity = PayActivityManager.getInstance().getCurrentActivity();
            if (activity != null) {
                classInfo = activity.getClass().getName();
            }
            KernelConfig.ApiInfo info = KernelConfig.getApiInfo(apiName);
            if (info != null) {
                String api = info.getErrorCodePrefix() + "_" + responseCode;
                //上报统一字段
                BusiErrorReporter.report(info.getBusinessType(), classInfo, apiName, api, responseMsg, "", "2");
            }
        }
    }

    @Override
    public void exitSDK() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14737, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SDKUtils.exitSDK(SNPay.SDKResult.NEEDLOGON);
    }
}
