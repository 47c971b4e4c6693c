package com.mivaro.fundunfreeze.controller;

import com.mivaro.fundunfreeze.logic.UnfreezeRequest;

import org.json.JSONObject;

import java.util.Map;

/**
 * Asks the fund server to unfreeze after the face check, with the uploaded face frames.
 */
public class UnfreezeController {

    public interface UnfreezeCallback {
        /** code: "0000" unfrozen, "1784"/"1786" refused, "1765" already under review, "5015" login expired. */
        void onUnfreezeResult(String code, String errorInfo);

        void onUnfreezeError(String errorInfo);
    }

    public void unfreezeByFace(String validateId, String faceSdkToken, Map<String, String> uploaded, final UnfreezeCallback callback) {
        Map<String, String> params = UnfreezeRequest.params("validateId", validateId, "faceToken", faceSdkToken);
        params.putAll(uploaded);
        UnfreezeRequest.post("faceUnfreeze", params, new UnfreezeRequest.Handler() {
            @Override
            public void onSuccess(JSONObject data) {
                callback.onUnfreezeResult("0000", "");
            }

            @Override
            public void onFail(String code, String message) {
                if (code.isEmpty()) {
                    callback.onUnfreezeError(message);
                } else {
                    callback.onUnfreezeResult(code, message);
                }
            }
        });
    }
}
