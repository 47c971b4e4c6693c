package com.mivaro.mobile.epa.paypwdmanager.model;

import com.mivaro.mobile.epa.paypwdmanager.net.PpmRequest;

import org.json.JSONObject;

/**
 * After the SMS check: asks whether the new password may be set at once or the ID card and face
 * must be checked first.
 */
public class IdOcrHelper {

    public interface QueryCallback {
        void onSuccess(boolean needIdVerify);

        void onFail(String code, String message);
    }

    public void query(final QueryCallback callback) {
        PpmRequest.post("ppm/queryResetStatus", PpmRequest.params(), new PpmRequest.Handler() {
            @Override
            public void onSuccess(JSONObject data) {
                callback.onSuccess(data.optBoolean("needIdVerify"));
            }

            @Override
            public void onFail(String code, String message) {
                callback.onFail(code, message);
            }
        });
    }
}
