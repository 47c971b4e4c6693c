package com.mivaro.fundunfreeze.task;

import com.mivaro.fundunfreeze.logic.UnfreezeRequest;

import org.json.JSONObject;

/**
 * Reads the uploaded ID card: name, number and validity, or a pre-audit tip when the card needs a
 * manual review.
 */
public class IdCardQueryTask {
    private final String frontId;
    private final String backId;
    private final IdCardQueryCallback callback;

    public interface IdCardQueryCallback {
        void onIdCardInfo(String name, String number, String start, String expire, String certCode);

        void onPreAuditInfo(String tip, String name, String number, String start, String expire);

        void onNeedLogin();

        void onInfoFailed(String msg);
    }

    public IdCardQueryTask(IdCardQueryCallback callback, String frontId, String backId) {
        this.callback = callback;
        this.frontId = frontId;
        this.backId = backId;
    }

    public void execute() {
        UnfreezeRequest.post("queryIdCard", UnfreezeRequest.params("frontId", frontId, "backId", backId), new UnfreezeRequest.Handler() {
            @Override
            public void onSuccess(JSONObject data) {
                if (data.has("preAuditTip")) {
                    callback.onPreAuditInfo(data.optString("preAuditTip"), data.optString("name"), data.optString("number"),
                            data.optString("start"), data.optString("expire"));
                } else {
                    callback.onIdCardInfo(data.optString("name"), data.optString("number"), data.optString("start"),
                            data.optString("expire"), data.optString("certCode"));
                }
            }

            @Override
            public void onFail(String code, String message) {
                if ("5015".equals(code)) {
                    callback.onNeedLogin();
                } else {
                    callback.onInfoFailed(message);
                }
            }
        });
    }
}
