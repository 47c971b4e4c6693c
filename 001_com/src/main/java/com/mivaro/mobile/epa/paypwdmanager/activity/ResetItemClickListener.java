package com.mivaro.mobile.epa.paypwdmanager.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * A chosen check starts its risk check.
 */
final class ResetItemClickListener implements AdapterView.OnItemClickListener {
    private final PayPwdResetRiskHomeActivity activity;

    ResetItemClickListener(PayPwdResetRiskHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.riskCheck(activity.riskAdapter.getItem(position).getRiskCode());
    }
}
