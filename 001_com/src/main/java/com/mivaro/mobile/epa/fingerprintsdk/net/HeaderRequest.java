/*
 * Network request that attaches three headers read from FpSessionInfo to each call: the terminal
 * source type, the business code and the host app id. getHeaders builds a new map each time it is
 * called. So values written to FpSessionInfo before the headers are read are picked up without
 * rebuilding the request.
 */
package com.mivaro.mobile.epa.fingerprintsdk.net;

import com.android.volley.Response;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.epa.NetworkKits.net.NetworkRequest;
import com.mivaro.mobile.epa.NetworkKits.net.bean.NetworkBean;
import com.mivaro.mobile.epa.fingerprintsdk.util.FpSessionInfo;

import java.util.HashMap;
import java.util.Map;

public class HeaderRequest extends NetworkRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    public HeaderRequest(String url, String params, Response.Listener<NetworkBean> listener, Response.ErrorListener errorListener) {
        super(url, params, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6951, new Class[0], Map.class);
        if (result.isSupported) {
            return (Map)result.result;
        } else {
            Map headers = new HashMap();
            // getSourceType falls back to EPP_ANDROID's text when no source type has been stored.
            headers.put("fpTerminalType", FpSessionInfo.getSourceType());
            // The business code is null until FpSessionInfo.setBizCode has run, and it is put into
            // the map as is.
            headers.put("", FpSessionInfo.getBizCode());
            headers.put("appId", FpSessionInfo.getAppPackageName());
            return headers;
        }
    }
}
