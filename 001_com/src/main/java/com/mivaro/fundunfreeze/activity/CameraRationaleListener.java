package com.mivaro.fundunfreeze.activity;

import android.Manifest;
import android.view.View;

/**
 * After the camera note, the camera permission is asked for (666).
 */
final class CameraRationaleListener implements View.OnClickListener {
    private final FundUnfreezeIDCardOCRScanActivity activity;

    CameraRationaleListener(FundUnfreezeIDCardOCRScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 666);
    }
}
