package com.mivaro.fundunfreeze.activity;

import com.mivaro.fundunfreeze.FundUnfreezeEntry;
import com.mivaro.fundunfreeze.model.IFundUnfreezeResult;
import com.mivaro.fundunfreeze.view.DialogUtils;

/**
 * Confirming the exit ends the unfreeze with CANCEL; the other button stays.
 */
final class SmsExitListener implements DialogUtils.DialogListener {
    private final FundUnfreezeSMSCheckActivity activity;

    SmsExitListener(FundUnfreezeSMSCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        if (FundUnfreezeEntry.unfreezeResult != null) {
            FundUnfreezeEntry.unfreezeResult.onResult(IFundUnfreezeResult.FU_Result.CANCEL);
        }
        activity.finish();
    }

    @Override
    public void onRightClick() {
    }
}
