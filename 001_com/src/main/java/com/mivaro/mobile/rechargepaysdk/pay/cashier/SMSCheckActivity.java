/*
 * Hosts SmsCodeFragment, passing the launch extras as its arguments. The header back button and
 * the system back button both open the same confirm dialog. "Yes" dismisses it and reports ABORT
 * to the SDK caller; "No" only dismisses it.
 */
package com.mivaro.mobile.rechargepaysdk.pay.cashier;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.mivaro.mobile.rechargepaysdk.pay.R;
import com.mivaro.mobile.rechargepaysdk.pay.SNRechargePay;
import com.mivaro.mobile.rechargepaysdk.pay.base.BaseActivity;
import com.mivaro.mobile.rechargepaysdk.pay.cashier.fragment.SmsCodeFragment;
import com.mivaro.mobile.rechargepaysdk.pay.common.DialogHelper;
import com.mivaro.mobile.rechargepaysdk.pay.common.util.ResUtil;
import com.mivaro.mobile.rechargepaysdk.pay.common.util.ResultNotifier;

public class SMSCheckActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SmsCodeFragment fragment = new SmsCodeFragment();
        fragment.setArguments(this.getIntent().getExtras());
        addFragment((Fragment) fragment);
        setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // System back never pops fragments or finishes the activity here; it always shows the
        // dialog instead.
        showExitDialog();
    }

    private void showExitDialog() {
        Bundle bundle = new Bundle();
        // The left button is "no" and the right button is "yes". The labels go both into the
        // bundle keys and through the DialogHelper setters.
        bundle.putString("content", ResUtil.getString(R.string.paysdk_pay_not_complete));
        bundle.putString("leftTxt", ResUtil.getString(R.string.paysdk_no));
        bundle.putString("rightTxt", ResUtil.getString(R.string.paysdk_yes));
        DialogHelper.setLeftButtonText(bundle, ResUtil.getString(R.string.paysdk_no));
        DialogHelper.setRightButtonText(bundle, ResUtil.getString(R.string.paysdk_yes));
        DialogHelper.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.dismiss();
            }
        });
        DialogHelper.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before ABORT is reported. This listener does not itself
                // finish the activity.
                DialogHelper.dismiss();
                ResultNotifier.notifyResult(SNRechargePay.SDKResult.ABORT);
            }
        });
        DialogHelper.show(getSupportFragmentManager(), bundle);
    }
}
