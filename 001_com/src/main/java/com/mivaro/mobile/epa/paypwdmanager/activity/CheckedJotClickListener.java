package com.mivaro.mobile.epa.paypwdmanager.activity;

import android.view.View;

/**
 * Ticking the note accepts the password despite the tip; the risk flag tells the server.
 */
final class CheckedJotClickListener implements View.OnClickListener {
    private final PayPwdSetActivity activity;

    CheckedJotClickListener(PayPwdSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.jotChecked = !activity.jotChecked;
        activity.checkedJot.setSelected(activity.jotChecked);
        activity.riskFlag = activity.jotChecked ? "1" : "-1";
    }
}
