package com.mivaro.fundunfreeze.activity;

import android.Manifest;
import android.view.View;

/**
 * After the storage note, the storage permission is asked for (777).
 */
final class StorageRationaleListener implements View.OnClickListener {
    private final FundUnfreezeIDCardOCRScanActivity activity;

    StorageRationaleListener(FundUnfreezeIDCardOCRScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 777);
    }
}
