/*
 * Hosts the account activation step. It picks the email or the phone fragment by whether the first
 * account user name contains "@". Both fragments receive the intent extras, with "cellPhoneNum"
 * copied from "retainPhoneNo" and "code" set to empty. Back first pops the fragment back stack,
 * and only when that stack is empty does it ask whether to abort; the title back button always
 * asks. Confirming sends a pay-order request for the current order and exits with ABORT.
 */
package com.mivaro.mobile.paysdk.ui;

import android.os.Bundle;
import android.view.View;

import com.mivaro.mobile.paysdk.BaseActivity;
import com.mivaro.mobile.paysdk.DialogUtil;
import com.mivaro.mobile.paysdk.R;
import com.mivaro.mobile.paysdk.utils.PayResultReporter;
import com.mivaro.mobile.paysdk.utils.ResourceUtil;
import com.mivaro.mobile.paysdk.core.SNPay;
import com.mivaro.mobile.paysdk.model.sdk.CashierPrepareResponseBean;
import com.mivaro.mobile.paysdk.model.sdk.EppAccountUserInfoBean;
import com.mivaro.mobile.paysdk.ui.net.PayOrderRequest;

/**
 * 激活activity
 */
public class EppActivateActivity extends BaseActivity {
    private Bundle extras;
    private CashierPrepareResponseBean prepareResponse;
    private PayOrderRequest payOrderRequest;
    private String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras();
        prepareResponse = CashierPrepareResponseBean.getInstance();
        // Reads element 0 of the account user list, so the prepare step must have left at least
        // one entry there.
        userName = ((EppAccountUserInfoBean) prepareResponse.getEppAccountUserInfoList().get(0)).getUserName();
        // These keys are written into the bundle before setArguments, so the chosen fragment sees
        // them. A missing retainPhoneNo yields null for cellPhoneNum.
        extras.putString("cellPhoneNum",extras.getString("retainPhoneNo"));
        extras.putString("code","");
        if(userName.contains("@")){
            EmailActivateFragment fragment = new EmailActivateFragment();
            fragment.setArguments(extras);
            showFragment(fragment);
        }else {
            PhoneActivateFragment fragment = new PhoneActivateFragment();
            fragment.setArguments(extras);
            showFragment(fragment);
        }
        // Created after the fragment is shown, but it is used only from the abort dialog, so it
        // exists before any confirm tap.
        payOrderRequest = new PayOrderRequest();
        setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAbortDialog();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // A pushed activation step is undone first, and the abort dialog appears only at the first
        // step.
        if(getSupportFragmentManager().getBackStackEntryCount()!= 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            showAbortDialog();
        }

    }

    @Override
    protected void onDestroy() {
        if (payOrderRequest != null)
            payOrderRequest.cancelPendingRequests();
        super.onDestroy();
    }

    /**
     * 显示中断对话框
     */
    private void showAbortDialog() {
        final Bundle dialogParams = new Bundle();
        dialogParams.putString("content", ResourceUtil.getString(R.string.sdk_abort_security_setting));
        dialogParams.putString("leftTxt", ResourceUtil.getString(R.string.sdk_no));
        dialogParams.putString("rightTxt", ResourceUtil.getString(R.string.sdk_yes));
        DialogUtil.setLeftButtonText(dialogParams, ResourceUtil.getString(R.string.sdk_no));
        DialogUtil.setRightButtonText(dialogParams, ResourceUtil.getString(R.string.sdk_yes));
        DialogUtil.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "No" only closes the dialog and leaves the activation flow where it was.
                DialogUtil.dismissDialog();
            }
        });
        DialogUtil.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming the abort still sends a pay-order request before exiting, then
                // reports ABORT.
                DialogUtil.dismissDialog();
                final String orderId = prepareResponse.getOrderInfo().getPayOrderId();
                payOrderRequest.requestPayOrder(orderId);
                PayResultReporter.exitWithResult(SNPay.SDKResult.ABORT);
            }
        });
        DialogUtil.showDialog(getSupportFragmentManager(), dialogParams);
    }

}
