/*
 * Response bean for a query request. Once the base constructor has run, it copies the
 * serverResponse string out of the response JSON. optString yields an empty string when the key is
 * absent. A null body, or a JSONException from getResponseJson, which is only logged, leaves
 * serverResponse null.
 */
package com.mivaro.mobile.epa.fingerprintsdk.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.epa.NetworkKits.net.bean.ResponseBean;
import com.mivaro.mobile.epa.kits.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryResponse extends ResponseBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String serverResponse;

    public QueryResponse(JSONObject json, String message) {
        super(json, message);

        try {
            this.parseServerResponse(this.getResponseJson());
        } catch (JSONException e) {
            LogUtil.logException(e);
        }

    }

    private void parseServerResponse(JSONObject data) {
        if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 6956, new Class[]{JSONObject.class}, Void.TYPE).isSupported && data != null) {
            this.serverResponse = data.optString("serverResponse");
        }
    }
}
