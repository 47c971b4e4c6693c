package com.mivaro.fundunfreeze.task;

import android.app.Activity;

import com.mivaro.fundunfreeze.logic.UnfreezeRequest;
import com.mivaro.fundunfreeze.util.ActivityGuard;

import org.json.JSONObject;

/**
 * Submits the recognised ID card, with the SMS check's id, for the unfreeze: the answer code comes
 * back ("0000" accepted for review).
 */
public class SmsCheckTask {
    private final Activity activity;
    private final SmsCheckCallback callback;
    private final String bizOrderId;
    private final String certCode;
    private final String validateId;
    private final String type;

    public interface SmsCheckCallback {
        void onIdCardResult(String result);

        void onFailureMessage(String message);
    }

    public SmsCheckTask(Activity activity, SmsCheckCallback callback, String bizOrderId, String certCode, String validateId, String type) {
        this.activity = activity;
        this.callback = callback;
        this.bizOrderId = bizOrderId;
        this.certCode = certCode;
        this.validateId = validateId;
        this.type = type;
    }

    public void execute() {
        UnfreezeRequest.post("commitIdCard", UnfreezeRequest.params("bizOrderId", bizOrderId, "certCode", certCode,
                "validateId", validateId, "type", type), new UnfreezeRequest.Handler() {
            @Override
            public void onSuccess(JSONObject data) {
                if (!ActivityGuard.isActivityInvalid(activity)) {
                    callback.onIdCardResult("0000");
                }
            }

            @Override
            public void onFail(String code, String message) {
                if (ActivityGuard.isActivityInvalid(activity)) {
                    return;
                }
                if (code.isEmpty()) {
                    callback.onFailureMessage(message);
                } else {
                    callback.onIdCardResult(code);
                }
            }
        });
    }
}
