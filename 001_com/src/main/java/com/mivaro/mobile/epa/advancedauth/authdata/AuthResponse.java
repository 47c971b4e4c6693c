package com.mivaro.mobile.epa.advancedauth.authdata;

import org.json.JSONObject;

/**
 * An answer of the authentication server: code, message and data.
 */
public class AuthResponse {
    private final String code;
    private final String message;
    private final JSONObject data;

    public AuthResponse(JSONObject json) {
        code = json.optString("responseCode");
        message = json.optString("responseMsg");
        JSONObject value = json.optJSONObject("responseData");
        data = value == null ? new JSONObject() : value;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public JSONObject getData() {
        return data;
    }
}
