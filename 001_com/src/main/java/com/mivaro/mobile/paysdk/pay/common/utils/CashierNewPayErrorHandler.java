package com.mivaro.mobile.paysdk.pay.common.utils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.paysdk.pay.R;
import com.mivaro.mobile.paysdk.pay.SNPay;
import com.mivaro.mobile.paysdk.pay.cashierpay.PayBaseSheetActivity;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.willpay.CashierCreditResponseInfoBean;
import com.mivaro.mobile.paysdk.pay.cashierpay.newFragment.NewPayHandlerFragment;
import com.mivaro.mobile.paysdk.pay.common.CustomDialog;

/**
 * A refused credit payment: a wrong password may be typed again (the left button); an expired
 * login ends the SDK with NEEDLOGON; any other refusal shows its message and ends it with FAILURE.
 */
public class CashierNewPayErrorHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final NewPayHandlerFragment fragment;
    private final PayBaseSheetActivity activity;
    private final CashierCreditResponseInfoBean responseInfoBean;
    private PayErrorHandlerInterface handlerInterface;

    public interface PayErrorHandlerInterface {
        void onLeftListener();
    }

    public CashierNewPayErrorHandler(NewPayHandlerFragment fragment, PayBaseSheetActivity activity, CashierCreditResponseInfoBean responseInfoBean) {
        this.fragment = fragment;
        this.activity = activity;
        this.responseInfoBean = responseInfoBean;
    }

    public void setHandlerInterface(PayErrorHandlerInterface value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 909418, new Class[]{PayErrorHandlerInterface.class}, Void.TYPE).isSupported) {
            return;
        }
        handlerInterface = value;
    }

    public void handleWillPayError(String errorCode, final String errorMsg) {
        if (PatchProxy.proxy(new Object[]{errorCode, errorMsg}, this, changeQuickRedirect, false, 909419, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if ("5015".equals(errorCode)) {
            SDKUtils.exitSDK(SNPay.SDKResult.NEEDLOGON);
            return;
        }
        Bundle bundle = new Bundle();
        CustomDialog.setContent(bundle, TextUtils.isEmpty(errorMsg) ? ResUtil.getString(R.string.paysdk2_server_wrong) : errorMsg);
        CustomDialog.setLeftBtnTxt(bundle, "1001".equals(errorCode) ? "重新输入" : ResUtil.getString(R.string.paysdk_confrim));
        final boolean retry = "1001".equals(errorCode);
        CustomDialog.setLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.dismissDialog();
                if (retry) {
                    if (handlerInterface != null) {
                        handlerInterface.onLeftListener();
                    }
                } else {
                    SNPay.getInstance().setPayErrorMsg(errorMsg);
                    SDKUtils.exitSDK(SNPay.SDKResult.FAILURE);
                }
            }
        });
        CustomDialog.show(activity.getSupportFragmentManager(), bundle).setCancelable(false);
    }
}
