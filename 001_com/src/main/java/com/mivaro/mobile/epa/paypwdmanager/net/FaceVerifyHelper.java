package com.mivaro.mobile.epa.paypwdmanager.net;

import com.mivaro.mobile.epa.paypwdmanager.util.PwdEncryptUtil;

import org.json.JSONObject;

/**
 * Sets the new pay password once SMS, ID card and face checks passed.
 */
public class FaceVerifyHelper {

    public interface VerifyCallback {
        void onSuccess();

        void onFail(String code, String message);
    }

    public void setPayPwdByFace(String smsValidateId, String faceValidateId, String idCardValidateId, String contactPhone,
                                String payPwd, final VerifyCallback callback) {
        PpmRequest.post("ppm/setPayPwdByFace", PpmRequest.params("smsValidateId", smsValidateId, "faceValidateId", faceValidateId,
                "idCardValidateId", idCardValidateId, "contactPhone", contactPhone, "payPwd", PwdEncryptUtil.encrypt(payPwd)),
                new PpmRequest.Handler() {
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
