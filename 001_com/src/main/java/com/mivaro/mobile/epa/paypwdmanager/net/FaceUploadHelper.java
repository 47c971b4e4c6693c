package com.mivaro.mobile.epa.paypwdmanager.net;

import org.json.JSONObject;

/**
 * Checks the uploaded face image against the ID card checked before.
 */
public class FaceUploadHelper {

    public interface UploadCallback {
        void onSuccess(String faceValidateId);

        void onFail(String code, String message);
    }

    public void verifyFace(String uploadToken, String idCardValidateId, final UploadCallback callback) {
        PpmRequest.post("ppm/verifyFace", PpmRequest.params("uploadToken", uploadToken, "idCardValidateId", idCardValidateId), new PpmRequest.Handler() {
            @Override
            public void onSuccess(JSONObject data) {
                callback.onSuccess(data.optString("faceValidateId"));
            }

            @Override
            public void onFail(String code, String message) {
                callback.onFail(code, message);
            }
        });
    }
}
