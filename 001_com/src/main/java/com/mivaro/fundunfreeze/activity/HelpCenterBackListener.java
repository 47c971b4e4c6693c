package com.mivaro.fundunfreeze.activity;

import android.view.View;

/**
 * The back icon goes back, as the back key does.
 */
final class HelpCenterBackListener implements View.OnClickListener {
    private final FundUnfreezeHelpCenterActivity activity;

    HelpCenterBackListener(FundUnfreezeHelpCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
