package com.mivaro.mobile.paysdk.kernel;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mivaro.mobile.paysdk.kernel.config.KernelConfig;
import com.mivaro.mobile.paysdk.kernel.config.PayConfig;
import com.mivaro.mobile.paysdk.kernel.utils.net.BaseRequest2;
import com.mivaro.mobile.paysdk.kernel.utils.net.NetManager;
import com.mivaro.mobile.paysdk.kernel.utils.net.ResponseModels;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the pay server for the bank's signing page of a card being added: the server builds it from
 * the bank's security field and answers it as HTML.
 */
public class PayDelegateManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static PayDelegateManager instance;

    public interface DelegateCallback {
        void onDelegateCallBack(KernelConfig.SDKResult sdkResult, String data);
    }

    public static synchronized PayDelegateManager getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909102, new Class[]{}, PayDelegateManager.class);
        if (proxyResult.isSupported) {
            return (PayDelegateManager) proxyResult.result;
        }
        if (instance == null) {
            instance = new PayDelegateManager();
        }
        return instance;
    }

    public void requestDelegate(Bundle bundle, final DelegateCallback callback) {
        if (PatchProxy.proxy(new Object[]{bundle, callback}, this, changeQuickRedirect, false, 909103, new Class[]{Bundle.class, DelegateCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        for (String key : bundle.keySet()) {
            params.put(key, String.valueOf(bundle.get(key)));
        }
        BaseRequest2 request = new BaseRequest2(Request.Method.POST, PayConfig.getInstance().baseUrl + "qpay/delegate.do?", params,
                new Response.Listener<ResponseModels.NetResponse>() {
                    @Override
                    public void onResponse(ResponseModels.NetResponse response) {
                        if ("0000".equals(response.getResponseCode())) {
                            JSONObject data = response.getBody();
                            callback.onDelegateCallBack(KernelConfig.SDKResult.SUCCESS, data == null ? "" : data.optString("html"));
                        } else {
                            callback.onDelegateCallBack(KernelConfig.SDKResult.FAILURE, response.getResponseMsg());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onDelegateCallBack(KernelConfig.SDKResult.FAILURE, null);
            }
        });
        NetManager.getInstance().add(request);
    }
}
