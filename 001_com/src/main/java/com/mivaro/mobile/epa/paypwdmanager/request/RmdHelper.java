package com.mivaro.mobile.epa.paypwdmanager.request;

import com.mivaro.mobile.epa.paypwdmanager.model.ResetPwdData;
import com.mivaro.mobile.epa.paypwdmanager.net.PpmRequest;

import org.json.JSONObject;

/**
 * Asks which checks the user may pass to reset, or to set, the pay password.
 */
public class RmdHelper {

    public interface RmdCallback {
        void onSuccess(ResetPwdData data);

        void onFail(String code, String message);
    }

    public void queryResetRiskList(RmdCallback callback) {
        query("ppm/queryResetRiskList", callback);
    }

    public void querySetRiskList(RmdCallback callback) {
        query("ppm/querySetRiskList", callback);
    }

    private void query(String action, final RmdCallback callback) {
        PpmRequest.post(action, PpmRequest.params(), new PpmRequest.Handler() {
            @Override
            public void onSuccess(JSONObject data) {
                callback.onSuccess(ResetPwdData.fromJson(data));
            }

            @Override
            public void onFail(String code, String message) {
                callback.onFail(code, message);
            }
        });
    }
}
