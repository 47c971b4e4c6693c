package com.mivaro.fundunfreeze.activity;

import com.mivaro.mobile.epa.kits.view.LoadingHelper;
import com.mivaro.mobile.epa.network.RequestManager;

/**
 * The face frames did not go up.
 */
final class UnfreezeErrorHandler implements RequestManager.ErrorListener {
    private final FundUnfreezeFaceVerifyActivity activity;

    UnfreezeErrorHandler(FundUnfreezeFaceVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        LoadingHelper.getInstance().dismiss();
        activity.onUnfreezeError(message);
    }
}
