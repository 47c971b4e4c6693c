package com.mivaro.mobile.epa.advancedauth.authdata;

import org.json.JSONObject;

/**
 * The user's authentication state: "03" passed, "04" failed, "02" in progress; in progress, which
 * step is still open ("ID" the card pictures, "FACE" the face check, none: under review).
 */
public class AuthResultInfo {
    public final String status;
    public final String nextStep;

    public AuthResultInfo(JSONObject data) {
        status = data.optString("status");
        nextStep = data.optString("nextStep");
    }
}
