package com.mivaro.mobile.epa.paypwdmanager.util;

import com.mivaro.mobile.epa.paypwdmanager.net.PpmRequest;

import org.json.JSONObject;

/**
 * Asks the pay server whether fingerprint pay is open for the account: resultCode "0" open; a
 * resultMessage of "-1" means it was never opened.
 */
public class FingerprintPayHelper {
    private static FingerprintPayHelper instance;

    public static synchronized FingerprintPayHelper getInstance() {
        if (instance == null) {
            instance = new FingerprintPayHelper();
        }
        return instance;
    }

    public static class FingerprintResult {
        public String resultCode;
        public String resultMessage;

        public FingerprintResult(String resultCode, String resultMessage) {
            this.resultCode = resultCode;
            this.resultMessage = resultMessage;
        }
    }

    public interface FingerprintCallback {
        void onResult(FingerprintResult result);

        void onError(FingerprintResult result);
    }

    /** Callback of the opening screen: whether fingerprint pay is already open. */
    public interface FpCallback {
        void onStatus(boolean opened);

        void onError(String message);
    }

    public void checkFingerprintPay(final FingerprintCallback callback) {
        PpmRequest.post("ppm/queryFpStatus", PpmRequest.params(), new PpmRequest.Handler() {
            @Override
            public void onSuccess(JSONObject data) {
                callback.onResult(new FingerprintResult(data.optString("resultCode"), data.optString("resultMessage")));
            }

            @Override
            public void onFail(String code, String message) {
                callback.onError(new FingerprintResult(code, message));
            }
        });
    }

    public void checkFpStatus(final FpCallback callback) {
        checkFingerprintPay(new FingerprintCallback() {
            @Override
            public void onResult(FingerprintResult result) {
                callback.onStatus("0".equals(result.resultCode));
            }

            @Override
            public void onError(FingerprintResult result) {
                callback.onError(result.resultMessage);
            }
        });
    }
}
