package com.mivaro.fundunfreeze.activity;

import android.content.Intent;
import com.mivaro.fundunfreeze.FundUnfreezeEntry;
import com.mivaro.fundunfreeze.model.IFundUnfreezeResult;
import com.mivaro.fundunfreeze.task.VerifyTask;
import com.mivaro.fundunfreeze.util.ActivityGuard;
import com.mivaro.mobile.epa.kits.utils.ToastUtils;
import com.mivaro.mobile.epa.kits.view.LoadingHelper;

/**
 * The ID number matched and the funds were unfrozen; a wrong number may be typed again twice before the unfreeze fails.
 */
final class VerifyResultListener implements VerifyTask.VerifyCallback {
    private final FundUnfreezeIDCardVerifyActivity activity;

    VerifyResultListener(FundUnfreezeIDCardVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVerifyResult(String code, String message) {
        if (ActivityGuard.isActivityInvalid(activity)) {
            return;
        }
        LoadingHelper.getInstance().dismiss();
        if ("0000".equals(code)) {
            activity.releaseKeyboard();
            activity.startActivityForResult(new Intent(activity, FundUnfreezeSuccessActivity.class), 105);
        } else if ("5015".equals(code)) {
            if (FundUnfreezeEntry.unfreezeResult != null) {
                FundUnfreezeEntry.unfreezeResult.onResult(IFundUnfreezeResult.FU_Result.NEED_LOGIN);
            }
            activity.finish();
        } else if (code.isEmpty()) {
            ToastUtils.show(message);
        } else if (++activity.attemptCount >= 3) {
            activity.startActivityForResult(new Intent(activity, FundUnfreezeFailActivity.class), 106);
        } else {
            ToastUtils.show(message);
            activity.idNoInput.setText("");
        }
    }
}
