package com.mivaro.fundunfreeze.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * A permission the system no longer asks for is switched on in the settings of the app.
 */
final class StorageSettingsListener implements View.OnClickListener {
    private final FundUnfreezeIDCardOCRScanActivity activity;

    StorageSettingsListener(FundUnfreezeIDCardOCRScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
