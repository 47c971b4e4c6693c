package com.mivaro.mobile.paysdk.ui.net.prepare;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mivaro.mobile.paysdk.core.net.NetDataListener;
import com.mivaro.mobile.paysdk.kernel.config.PayConfig;
import com.mivaro.mobile.paysdk.kernel.utils.PayCrypto;
import com.mivaro.mobile.paysdk.kernel.utils.net.BaseRequest2;
import com.mivaro.mobile.paysdk.kernel.utils.net.NetManager;
import com.mivaro.mobile.paysdk.kernel.utils.net.ResponseModels.NetResponse;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A request of the first cashier to the pay server ("sdk/<path>"): the values go encrypted in
 * "data" as the pay protocol asks; the whole answer is parsed into the bean class, a failed request
 * answers null.
 */
public abstract class NetRequestBase<T> {

    /** The path of a request type under "sdk/". */
    protected abstract String path(int type);

    public void sendRequest(Bundle bundle, int type, final NetDataListener listener, final Class<T> clazz) {
        Map<String, Object> body = new HashMap<>();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                body.put(key, bundle.get(key));
            }
        }
        post(path(type), body, listener, clazz);
    }

    @SuppressWarnings("unchecked")
    protected void post(String path, Map<String, Object> body, final NetDataListener listener, final Class<?> clazz) {
        Map<String, String> params = new HashMap<>();
        params.put("data", PayCrypto.encrypt(JSON.toJSONString(body)));
        BaseRequest2 request = new BaseRequest2(Request.Method.POST, PayConfig.getInstance().baseUrl + "sdk/" + path, params,
                new Response.Listener<NetResponse>() {
                    @Override
                    public void onResponse(NetResponse response) {
                        Object json = response == null ? null : response.getData();
                        if (listener != null) {
                            listener.onUpdate(json instanceof JSONObject ? JSON.parseObject(json.toString(), clazz) : null);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (listener != null) {
                    listener.onUpdate(null);
                }
            }
        });
        NetManager.getInstance().add(request, this);
    }

    public void cancelPendingRequests() {
        NetManager.getInstance().cancelPendingRequests(this);
    }
}
