package com.mivaro.mobile.epa.paypwdmanager.model;

import com.mivaro.mobile.epa.paypwdmanager.net.PpmRequest;

import org.json.JSONObject;

/**
 * Sends the SMS check code to the account's phone.
 */
public class SmsSender {

    public interface SendSmsCallback {
        void onSuccess();

        void onFail(String code, String message);
    }

    public void sendSms(String phoneNumber, String bizCode, final SendSmsCallback callback) {
        PpmRequest.post("ppm/sendSms", PpmRequest.params("phoneNumber", phoneNumber, "bizCode", bizCode), new PpmRequest.Handler() {
            @Override
            public void onSuccess(JSONObject data) {
                callback.onSuccess();
            }

            @Override
            public void onFail(String code, String message) {
                callback.onFail(code, message);
            }
        });
    }
}
