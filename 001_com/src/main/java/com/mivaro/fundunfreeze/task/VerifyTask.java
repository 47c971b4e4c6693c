package com.mivaro.fundunfreeze.task;

import com.mivaro.fundunfreeze.logic.UnfreezeRequest;

import org.json.JSONObject;

/**
 * Checks the typed ID number against the account's owner and unfreezes on a match.
 */
public class VerifyTask {
    private final String idNo;
    private final String validateId;
    private final VerifyCallback callback;

    public interface VerifyCallback {
        void onVerifyResult(String code, String message);
    }

    public VerifyTask(String idNo, String validateId, VerifyCallback callback) {
        this.idNo = idNo;
        this.validateId = validateId;
        this.callback = callback;
    }

    public void execute() {
        UnfreezeRequest.post("verifyIdNo", UnfreezeRequest.params("idNo", idNo, "validateId", validateId), new UnfreezeRequest.Handler() {
            @Override
            public void onSuccess(JSONObject data) {
                callback.onVerifyResult("0000", "");
            }

            @Override
            public void onFail(String code, String message) {
                callback.onVerifyResult(code, message);
            }
        });
    }
}
