package com.mivaro.mobile.epa.paypwdmanager.model;

import com.mivaro.mobile.epa.paypwdmanager.net.PpmRequest;

import org.json.JSONObject;

/**
 * Checks the SMS code; the server answers the id that proves the check to the next steps.
 */
public class PayPwdVerifier {

    public interface VerifyCallback {
        void onSuccess(String smsValidateId);

        void onFail(String code, String message);
    }

    public void verify(String phoneNumber, String smsCode, String bizCode, final VerifyCallback callback) {
        PpmRequest.post("ppm/verifySms", PpmRequest.params("phoneNumber", phoneNumber, "smsCode", smsCode, "bizCode", bizCode),
                new PpmRequest.Handler() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        callback.onSuccess(data.optString("smsValidateId"));
                    }

                    @Override
                    public void onFail(String code, String message) {
                        callback.onFail(code, message);
                    }
                });
    }
}
