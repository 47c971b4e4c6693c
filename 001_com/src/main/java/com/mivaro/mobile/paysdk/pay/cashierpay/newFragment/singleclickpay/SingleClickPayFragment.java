/*
 * Shows a payment step with no controls of its own: it runs IFAA authentication and, on a
 * non-empty result, pays at once, or otherwise hands over to the password page in
 * SingleClickPayEnteryActivity. onCreate sets up the data helper and payment observer, passes the
 * arguments to prepareData, and then starts the auth. The auth callbacks choose one of three
 * paths: pay with the IFAA message, switch to the password page, or exit the SDK. When the request
 * fails, onErrorResponse hides the progress view. It then sends typed errors to
 * CashierSingleClickPayErrorHandler and shows other errors in a blocking dialog.
 */
package com.mivaro.mobile.paysdk.pay.cashierpay.newFragment.singleclickpay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivaro.mobile.paysdk.kernel.ifaa.IfaaAuthManager;
import com.mivaro.mobile.paysdk.pay.R;
import com.mivaro.mobile.paysdk.pay.SNPay;
import com.mivaro.mobile.paysdk.pay.cashierpay.newActivity.SingleClickPayEnteryActivity;
import com.mivaro.mobile.paysdk.pay.cashierpay.newFragment.singleclickpay.base.SingleClickPayHandlerFragment;
import com.mivaro.mobile.paysdk.pay.common.CustomDialog;
import com.mivaro.mobile.paysdk.pay.common.utils.CashierSingleClickPayErrorHandler;
import com.mivaro.mobile.paysdk.pay.common.utils.ResUtil;
import com.mivaro.mobile.paysdk.pay.common.utils.SDKUtils;
import com.mivaro.mobile.paysdk.pay.common.view.ProgressView;
import com.mivaro.mobile.paysdk.pay.fastpay.net.FastPayDataHelper;

/**
 * 类说明：一键支付页面
 */
public class SingleClickPayFragment extends SingleClickPayHandlerFragment {
    /**
     * Never set to true in this class, so interceptBackPressed always returns true and the back
     * key is consumed for the fragment's whole life.
     */
    private boolean isBackAble = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.payNetDataHelperBuilder = new FastPayDataHelper<>();
        mPaymentObserver = new PaymentObserver();
        // The arguments reach prepareData before initData starts the auth, whose request reads
        // singleClickPayPwdInfo.
        prepareData(getArguments());
        initData();
    }

    private void initData() {
        // IFAA 验证：拿到结果则直接支付，否则转到密码支付页
        IfaaAuthManager.getInstance().startAuth(getActivity(), singleClickPayPwdInfo.getIfaaServerResponse(), new IfaaAuthManager.IfaaAuthCallback() {
            @Override
            public void success(String ifaaMessage) {
                // An empty IFAA message leaves nothing to pay with, so it falls back to the
                // password page, the same as gotoPwd.
                if (TextUtils.isEmpty(ifaaMessage)) {
                    switchActivity();
                    return;
                }
                // Stored so that handlerError can pass it to the error handler if this payment
                // fails.
                SingleClickPayFragment.this.ifaaMessage = ifaaMessage;
                // The progress view stays up until onErrorResponse dismisses it when the request
                // fails.
                ProgressView.getInstance().showProgressView(getActivity(), ResUtil.getString(R.string.paysdk_paying_str), false, null);
                sendPayRequest();
            }

            public void fail(String result) {

            }

            @Override
            public void gotoPwd() {
                switchActivity();
            }

            @Override
            public void cancel(int result) {
                // Cancelling the IFAA prompt ends the whole SDK with ABORT instead of falling back
                // to the password page.
                SDKUtils.exitSDK(SNPay.SDKResult.ABORT);
            }
        });


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.paysdk2_fragment_transparent, null);
        interceptViewClickListener(view);
        return view;
    }

    @Override
    public boolean interceptBackPressed() {
        return !isBackAble;
    }

    private void switchActivity() {
        // Passes the cashier bean and isPreEbuy on to the password activity, then finishes the
        // current activity so that this step is not left underneath it.
        Intent intent = new Intent(getActivity(), SingleClickPayEnteryActivity.class);
        intent.putExtra("cashierBean", cashierPrepaResponseInfoBean);
        intent.putExtra("isPreEbuy", isPreEbuy);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onErrorResponse(String strErrorType, String strErrorMsg) {
        super.onErrorResponse(strErrorType, strErrorMsg);
        ProgressView.getInstance().dismissProgress();
        // A non-empty error type goes to the single-click error handler; an empty type, as with a
        // network failure message, gets the plain dialog below.
        if(!strErrorType.equals("")){
            handlerError(strErrorType, strErrorMsg);
        }
        else {
            showNetError(strErrorMsg);
        }
    }

    private void handlerError(final String strErrorType, final String strErrorMsg) {
        CashierSingleClickPayErrorHandler errorHandler = new CashierSingleClickPayErrorHandler(directBaseActivity, cashierPrepaResponseInfoBean);
        errorHandler.handleSingleClickPayError(getFragmentManager(), ifaaMessage, strErrorType, strErrorMsg);
    }

    private void showNetError(final String strErrorMsg) {
        Bundle bundle = new Bundle();
        CustomDialog.setLeftBtnTxt(bundle, R.string.paysdk_front_back);
        CustomDialog.setContent(bundle, strErrorMsg);
        CustomDialog.setLeftBtnListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CustomDialog.dismissDialog();
                SDKUtils.exitSDK(SNPay.SDKResult.ABORT);
            }
        });
        // The dialog is not cancelable, so its left button, which exits the SDK with ABORT, is the
        // only way out.
        CustomDialog.show(getFragmentManager(), bundle).setCancelable(false);
    }
}
