package com.mivaro.fundunfreeze.task;

import android.app.Activity;

import com.mivaro.fundunfreeze.logic.UnfreezeRequest;
import com.mivaro.fundunfreeze.util.ActivityGuard;

import org.json.JSONObject;

/**
 * Submits both card sides and the portrait for a manual review of the unfreeze.
 */
public class OcrCommitTask {
    private final Activity activity;
    private final OcrCommitCallback callback;
    private final String token1;
    private final String token2;
    private final String token3;

    public interface OcrCommitCallback {
        void onSubmitResult(String result);

        void onSubmitError(String msg);

        void onCommitFailed(String msg);
    }

    public OcrCommitTask(Activity activity, OcrCommitCallback callback, String token1, String token2, String token3) {
        this.activity = activity;
        this.callback = callback;
        this.token1 = token1;
        this.token2 = token2;
        this.token3 = token3;
    }

    public void execute() {
        if (token1 == null || token2 == null || token3 == null) {
            callback.onCommitFailed("请先上传身份证正反面及本人照片");
            return;
        }
        UnfreezeRequest.post("commitManual", UnfreezeRequest.params("serverId1", token1, "serverId2", token2, "serverId3", token3),
                new UnfreezeRequest.Handler() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        if (!ActivityGuard.isActivityInvalid(activity)) {
                            callback.onSubmitResult("0000");
                        }
                    }

                    @Override
                    public void onFail(String code, String message) {
                        if (ActivityGuard.isActivityInvalid(activity)) {
                            return;
                        }
                        if (code.isEmpty()) {
                            callback.onSubmitError(message);
                        } else {
                            callback.onSubmitResult(code);
                        }
                    }
                });
    }
}
