package com.mivaro.mobile.epa.paypwdmanager.net;

import org.json.JSONObject;

/**
 * Checks the uploaded ID card images against the account's owner.
 */
public class IdVerifyHelper {

    public interface IdVerifyCallback {
        void onSuccess(String idCardValidateId);

        void onFail(String code, String message);
    }

    public void verifyId(String uploadToken, String smsValidateId, final IdVerifyCallback callback) {
        PpmRequest.post("ppm/verifyId", PpmRequest.params("uploadToken", uploadToken, "smsValidateId", smsValidateId), new PpmRequest.Handler() {
            @Override
            public void onSuccess(JSONObject data) {
                callback.onSuccess(data.optString("idCardValidateId"));
            }

            @Override
            public void onFail(String code, String message) {
                callback.onFail(code, message);
            }
        });
    }
}
