package com.mivaro.mobile.epa.NetworkKits.net.bean;

import android.text.TextUtils;

import com.mivaro.mobile.epa.symencrypt.SymEncryptUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A pay server answer: responseCode, responseMsg and responseData. When the request was sent
 * encrypted with a symmetric key, responseData comes back as text encrypted with the same key and
 * is decrypted here.
 */
public class ResponseBean {
    private final JSONObject result;
    private final String key;

    public ResponseBean(JSONObject json, String key) {
        this.result = json;
        this.key = key;
    }

    public JSONObject getResult() {
        return result;
    }

    public String getResponseCode() {
        return result == null ? null : result.optString("responseCode", null);
    }

    public String getResponseMsg() {
        return result == null ? null : result.optString("responseMsg", null);
    }

    /**
     * The responseData object; null when the answer has none.
     */
    public JSONObject getResponseJson() throws JSONException {
        if (result == null || !result.has("responseData") || result.isNull("responseData")) {
            return null;
        }
        Object data = result.get("responseData");
        if (data instanceof JSONObject) {
            return (JSONObject) data;
        }
        String text = String.valueOf(data);
        if (!TextUtils.isEmpty(key) && !text.trim().startsWith("{")) {
            text = SymEncryptUtil.decrypt(key, text);
        }
        return TextUtils.isEmpty(text) ? null : new JSONObject(text);
    }
}
