/*
 * Response bean for a check request. After the base constructor runs, it reads an on/off flag and
 * a detail string from the response JSON. enabled starts true and turns false only when the flag
 * text is exactly "0". A null body leaves both fields at their defaults.
 */
package com.mivaro.mobile.epa.fingerprintsdk.net;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.epa.NetworkKits.net.bean.ResponseBean;
import com.mivaro.mobile.epa.kits.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckResponse extends ResponseBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean enabled = true;
    public String detail;

    public CheckResponse(JSONObject json, String message) {
        super(json, message);

        try {
            // Runs after the field initializers, so enabled=true is already in place and is not
            // overwritten afterwards. A JSONException from getResponseJson is logged and leaves
            // the defaults.
            this.parseResponse(this.getResponseJson());
        } catch (JSONException e) {
            LogUtil.logException(e);
        }

    }

    private void parseResponse(JSONObject data) {
        if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 6955, new Class[]{JSONObject.class}, Void.TYPE).isSupported && data != null) {
            String flag = data.optString("");
            if (!TextUtils.isEmpty(flag) && "0".equals(flag)) {
                this.enabled = false;
            }

            this.detail = data.optString("");
        }
    }
}
