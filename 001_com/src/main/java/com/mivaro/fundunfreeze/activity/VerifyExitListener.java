package com.mivaro.fundunfreeze.activity;

import com.mivaro.fundunfreeze.FundUnfreezeEntry;
import com.mivaro.fundunfreeze.model.IFundUnfreezeResult;
import com.mivaro.fundunfreeze.view.DialogUtils;

/**
 * Confirming the exit ends the unfreeze with CANCEL; the other button stays.
 */
final class VerifyExitListener implements DialogUtils.DialogListener {
    private final FundUnfreezeIDCardVerifyActivity activity;

    VerifyExitListener(FundUnfreezeIDCardVerifyActivity activity) {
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
