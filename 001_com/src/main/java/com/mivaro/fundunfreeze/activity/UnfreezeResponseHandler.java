package com.mivaro.fundunfreeze.activity;

import com.mivaro.fundunfreeze.controller.UnfreezeController;
import com.mivaro.mobile.epa.network.RequestManager;
import java.util.Map;

/**
 * The face frames are up: the unfreeze is asked for with them.
 */
final class UnfreezeResponseHandler implements RequestManager.ResponseListener {
    private final FundUnfreezeFaceVerifyActivity activity;

    UnfreezeResponseHandler(FundUnfreezeFaceVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Map<String, String> response) {
        new UnfreezeController().unfreezeByFace(activity.validateId, activity.faceSdkToken, response, activity);
    }
}
