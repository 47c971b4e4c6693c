/*
 * Reports a user operation to the pay server. requestRecord builds a small JSON body from the
 * caller's Bundle, encrypts it and queues a POST through the shared NetManager. The response
 * listener then turns the reply into a call on the RequestCallback. The request is asynchronous,
 * so requestRecord returns before either callback method runs.
 */
package com.mivaro.mobile.paysdk.kernel.password.change_guide;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.paysdk.kernel.R;
import com.mivaro.mobile.paysdk.kernel.config.PayConfig;
import com.mivaro.mobile.paysdk.kernel.password.request.RequestCallback;
import com.mivaro.mobile.paysdk.kernel.utils.LogUtils2;
import com.mivaro.mobile.paysdk.kernel.utils.PayCrypto;
import com.mivaro.mobile.paysdk.kernel.utils.PayResources;
import com.mivaro.mobile.paysdk.kernel.utils.net.BaseRequest2;
import com.mivaro.mobile.paysdk.kernel.utils.net.BaseRequest3;
import com.mivaro.mobile.paysdk.kernel.utils.net.NetManager;
import com.mivaro.mobile.paysdk.kernel.utils.net.ResponseModels.NetResponse;

import java.util.HashMap;
import java.util.Map;

public class OperationRecordRequest extends BaseRequest3 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RequestCallback callback;

    public void requestRecord(Bundle bdl){
        if (PatchProxy.proxy(new Object[]{bdl}, this, changeQuickRedirect, false, 12280, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        final String url = PayConfig.getInstance().serverUrl ;
        Map<String, Object> params = new HashMap<>();
        // bdl must be non-null; if the operationTokenNo key is absent, getString returns null and
        // null goes into the map.
        params.put("operationTokenNo", bdl.getString("operationTokenNo"));
        params.put("operationType", "0");
        String jsonParams = JSON.toJSONString(params);
        LogUtils2.debug("sam1", "channel request param:"+jsonParams.toString());
        Map<String, Object> requestParams = new HashMap<>();
        // The server sees only one field, "data", holding the encrypted form of the JSON text
        // built above.
        requestParams.put("data", PayCrypto.encrypt(jsonParams));
        // The path is concatenated straight onto serverUrl, so serverUrl has to end with a slash
        // for the address to form.
        BaseRequest2 request = new BaseRequest2(Request.Method.POST, url + "record/recordOperation.do?", requestParams, responseListener, null);
        NetManager.getInstance().addRequest(request);
    }

    private Response.Listener<NetResponse> responseListener = new Response.Listener<NetResponse>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onResponse(NetResponse response) {
            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 12281, new Class[]{NetResponse.class}, Void.TYPE).isSupported) {
                return;
            }
            try {
                // Only the code "0000" counts as success; any other code passes the server's own
                // message to onFailure.
                if ("0000".equals(response.getResponseCode())) {
                    callback.onSuccess();
                } else {
                    callback.onFailure(response.getResponseMsg());
                }
            } catch (Exception e) {
                callback.onFailure(PayResources.getString(R.string.paysdk_request_fail));
            }
        }
    };

    /**
     * Must be set before requestRecord's reply is delivered, because the listener reads this field
     * at delivery time without a null check.
     */
    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }
}
