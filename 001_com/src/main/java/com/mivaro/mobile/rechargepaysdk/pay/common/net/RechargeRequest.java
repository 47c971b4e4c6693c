package com.mivaro.mobile.rechargepaysdk.pay.common.net;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mivaro.mobile.paysdk.kernel.config.PayConfig;
import com.mivaro.mobile.paysdk.kernel.utils.PayCrypto;
import com.mivaro.mobile.paysdk.kernel.utils.net.BaseRequest2;
import com.mivaro.mobile.paysdk.kernel.utils.net.NetManager;
import com.mivaro.mobile.paysdk.kernel.utils.net.ResponseModels.NetResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * A request of the recharge cashier to the pay server ("recharge/<path>"): the body travels
 * encrypted in "data" as the pay protocol asks; a failed request answers null.
 */
public class RechargeRequest {
    public static final String TAG = "recharge";

    public interface Callback {
        void onAnswer(NetResponse response);
    }

    public static void post(String path, Map<String, Object> body, final Callback callback) {
        post(path, body, callback, TAG);
    }

    /** With its own tag: not dropped when the screens' pending answers are. */
    public static void post(String path, Map<String, Object> body, final Callback callback, Object tag) {
        Map<String, String> params = new HashMap<>();
        params.put("data", PayCrypto.encrypt(JSON.toJSONString(body)));
        BaseRequest2 request = new BaseRequest2(Request.Method.POST, PayConfig.getInstance().baseUrl + "recharge/" + path, params,
                new Response.Listener<NetResponse>() {
                    @Override
                    public void onResponse(NetResponse response) {
                        callback.onAnswer(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onAnswer(null);
            }
        });
        NetManager.getInstance().add(request, tag);
    }
}
