package com.mivaro.mobile.epa.advancedauth.auth;

import com.mivaro.mobile.epa.advancedauth.authdata.AuthResultInfo;

/**
 * Reads the authentication state.
 */
public class AuthResultChecker {

    public static boolean isSuccess(AuthResultInfo info) {
        return "03".equals(info.status);
    }

    public static boolean isFailed(AuthResultInfo info) {
        return "04".equals(info.status);
    }

    public static boolean isProcessing(AuthResultInfo info) {
        return "02".equals(info.status) || "01".equals(info.status);
    }

    public static boolean needsIdUpload(AuthResultInfo info) {
        return "ID".equals(info.nextStep);
    }

    public static boolean needsFaceVerify(AuthResultInfo info) {
        return "FACE".equals(info.nextStep);
    }
}
