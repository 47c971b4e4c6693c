package com.mivaro.mobile.epa.paypwdmanager.net;

import org.json.JSONObject;

/**
 * Asks whether the account already has a pay password ("1") or not ("0"), and which risk code a
 * first setting needs.
 */
public class PayHelper {

    public interface PayCallback {
        void onSuccess(String pwdFlag, String riskCode);

        void onFail(String code, String message);
    }

    public void queryPwdStatus(final PayCallback callback) {
        PpmRequest.post("ppm/queryPwdStatus", PpmRequest.params(), new PpmRequest.Handler() {
            @Override
            public void onSuccess(JSONObject data) {
                callback.onSuccess(data.optString("pwdFlag"), data.optString("riskCode"));
            }

            @Override
            public void onFail(String code, String message) {
                callback.onFail(code, message);
            }
        });
    }
}
