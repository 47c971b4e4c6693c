package com.mivaro.fundunfreeze.activity;

import com.mivaro.fundunfreeze.util.ActivityGuard;
import com.mivaro.mobile.epa.kits.utils.ToastUtils;
import com.mivaro.mobile.epa.kits.view.LoadingHelper;
import com.mivaro.mobile.epa.network.RequestManager;

/**
 * The pictures did not go up: the user may try again.
 */
final class UnfreezeErrorCallback implements RequestManager.ErrorListener {
    private final FundUnfreezeIDCardOCRScanActivity activity;

    UnfreezeErrorCallback(FundUnfreezeIDCardOCRScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        if (ActivityGuard.isActivityInvalid(activity)) {
            return;
        }
        LoadingHelper.getInstance().dismiss();
        activity.commitButton.setEnabled(false);
        ToastUtils.showMessage(message);
    }
}
