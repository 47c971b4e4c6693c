package com.mivaro.mobile.paysdk.pay.cashierpay.net;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mivaro.mobile.paysdk.kernel.utils.LogUtils2;
import com.mivaro.mobile.paysdk.kernel.utils.PayCrypto;
import com.mivaro.mobile.paysdk.kernel.utils.net.BaseRequest3;
import com.mivaro.mobile.paysdk.kernel.utils.net.NetManager;
import com.mivaro.mobile.paysdk.kernel.utils.net.NetworkObserver;
import com.mivaro.mobile.paysdk.kernel.utils.net.ResponseModels.NetResponse;
import com.mivaro.mobile.paysdk.pay.common.net.CashierBeanRequest;
import com.mivaro.mobile.paysdk.pay.config.PayConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends a pay request of a given type: the Bundle's values, with the device, risk control and
 * platform info, go as JSON encrypted by PayCrypto in the "data" parameter; the answer's
 * responseData is parsed into the bean class and handed to the observer. Each helper says which
 * address a request type goes to.
 */
public abstract class SdkNetDataHelperBuilder<T> extends BaseRequest3 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /** The path of a request type under the cashier server; null for a type this helper lacks. */
    protected String path(int type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 909368, new Class[]{Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return null;
    }

    public void sendNetRequest(Bundle bundle, int type, NetworkObserver<NetResponse> networkObserver, Class<T> clazz) {
        if (PatchProxy.proxy(new Object[]{bundle, type, networkObserver, clazz}, this, changeQuickRedirect, false, 909369, new Class[]{Bundle.class, Integer.TYPE, NetworkObserver.class, Class.class}, Void.TYPE).isSupported) {
            return;
        }
        send(bundle, type, networkObserver, notifyingErrorListener(networkObserver), clazz);
    }

    public void sendNetRequestWithErrorListener(Bundle bundle, int type, NetworkObserver<NetResponse> networkObserver,
                                                Response.ErrorListener errorListener, Class<T> clazz) {
        send(bundle, type, networkObserver, errorListener, clazz);
    }

    /** Same as sendNetRequestWithErrorListener; answers the address asked, for error reports. */
    public String sendNetRequestWithErrorListenerBySn(Bundle bundle, int type, NetworkObserver<NetResponse> networkObserver,
                                                      Response.ErrorListener errorListener, Class<T> clazz) {
        return send(bundle, type, networkObserver, errorListener, clazz);
    }

    private String send(Bundle bundle, int type, NetworkObserver<NetResponse> observer, Response.ErrorListener errorListener, Class<T> clazz) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bundle, type, observer, errorListener, clazz}, this, changeQuickRedirect, false, 909370, new Class[]{Bundle.class, Integer.TYPE, NetworkObserver.class, Response.ErrorListener.class, Class.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String url = PayConfig.getInstance().baseUrl + path(type);
        Map<String, Object> body = new HashMap<>();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                body.put(key, bundle.get(key));
            }
            body.put("platformInfo", platFormInfoMap(bundle));
        }
        body.put("deviceInfo", deviceInfoMap());
        body.put("riskCtlInfo", riskCtlInfoMap());
        Map<String, String> params = new HashMap<>();
        params.put("data", PayCrypto.encrypt(JSON.toJSONString(body)));
        LogUtils2.debug("paysdk", "request " + url);
        CashierBeanRequest request = new CashierBeanRequest(Request.Method.POST, url, params, getRequestObserver(observer, clazz), errorListener);
        NetManager.getInstance().add(request, this);
        return url;
    }

    /** Parses the answer's responseData into clazz and hands the answer on. */
    protected Response.Listener<NetResponse> getRequestObserver(final NetworkObserver<NetResponse> observer, final Class<T> clazz) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{observer, clazz}, this, changeQuickRedirect, false, 909371, new Class[]{NetworkObserver.class, Class.class}, Response.Listener.class);
        if (proxyResult.isSupported) {
            return (Response.Listener<NetResponse>) proxyResult.result;
        }
        return new Response.Listener<NetResponse>() {
            @Override
            public void onResponse(NetResponse response) {
                if (response != null && clazz != null) {
                    String data = response.getResponseDataJson();
                    response.setData(data == null ? null : JSON.parseObject(data, clazz));
                }
                if (observer != null) {
                    observer.onUpdate(response);
                }
            }
        };
    }

    /** A failed request reaches the observer as no answer. */
    private Response.ErrorListener notifyingErrorListener(final NetworkObserver<NetResponse> observer) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{observer}, this, changeQuickRedirect, false, 909372, new Class[]{NetworkObserver.class}, Response.ErrorListener.class);
        if (proxyResult.isSupported) {
            return (Response.ErrorListener) proxyResult.result;
        }
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils2.logError("paysdk", String.valueOf(error));
                if (observer != null) {
                    observer.onUpdate(null);
                }
            }
        };
    }

}
