package com.mivaro.fundunfreeze.activity;

import com.mivaro.fundunfreeze.task.IdCardQueryTask;
import com.mivaro.fundunfreeze.util.ActivityGuard;
import com.mivaro.mobile.epa.kits.view.LoadingHelper;
import com.mivaro.mobile.epa.network.RequestManager;
import java.util.Map;

/**
 * The pictures are up: the card sides are read next; the portrait completes a manual review.
 */
final class UnfreezeRequestCallback implements RequestManager.ResponseListener {
    private final FundUnfreezeIDCardOCRScanActivity activity;

    UnfreezeRequestCallback(FundUnfreezeIDCardOCRScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Map<String, String> response) {
        if (ActivityGuard.isActivityInvalid(activity)) {
            return;
        }
        activity.uploadDone = true;
        if (activity.localPhotoMode) {
            LoadingHelper.getInstance().dismiss();
            activity.ocrToken3 = response.get("ServerID3");
            activity.photoTaken = true;
            activity.commitButton.setEnabled(activity.ocrToken1 != null && activity.ocrToken2 != null && activity.ocrToken3 != null);
        } else {
            activity.ocrToken1 = response.get("ServerID1");
            activity.ocrToken2 = response.get("ServerID2");
            activity.queryTask = new IdCardQueryTask(activity, activity.ocrToken1, activity.ocrToken2);
            activity.queryTask.execute();
        }
    }
}
