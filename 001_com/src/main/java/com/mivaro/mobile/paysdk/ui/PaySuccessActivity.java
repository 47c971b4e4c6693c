/*
 * Shows PaySuccessFragment with the intent extras. The title back button and the system back key
 * both leave the finished payment the same way: exitWithSuccess sends a pay-order request for the
 * current order and exits the SDK with SUCCESS. onDestroy cancels that request if it is still
 * pending.
 */
package com.mivaro.mobile.paysdk.ui;

import android.os.Bundle;
import android.view.View;

import com.mivaro.mobile.paysdk.BaseActivity;
import com.mivaro.mobile.paysdk.utils.PayResultReporter;
import com.mivaro.mobile.paysdk.core.SNPay;
import com.mivaro.mobile.paysdk.model.sdk.CashierPrepareResponseBean;
import com.mivaro.mobile.paysdk.ui.net.PayOrderRequest;

/**
 * 支付成功activity
 */
public class PaySuccessActivity extends BaseActivity {
    private Bundle extras;
    private CashierPrepareResponseBean prepareResponse;

    private PayOrderRequest orderRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras();
        prepareResponse = CashierPrepareResponseBean.getInstance();
        orderRequest = new PayOrderRequest();
        setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitWithSuccess();
            }
        });
        PaySuccessFragment fragment = new PaySuccessFragment();
        fragment.setArguments(extras);
        showFragment(fragment);
    }

    @Override
    protected void onDestroy() {
        if (orderRequest != null)
            orderRequest.cancelPendingRequests();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        exitWithSuccess();
    }

    /**
     * 支付完成退出页面。
     */
    private void exitWithSuccess() {
        // The order id comes from the shared prepare response rather than from the intent extras.
        final String payOrderId = prepareResponse.getOrderInfo().getPayOrderId();
        orderRequest.requestPayOrder(payOrderId);
        PayResultReporter.exitWithResult(SNPay.SDKResult.SUCCESS);
    }
}
