package com.mivaro.mobile.paysdk.pay.common.utils;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.paysdk.pay.R;
import com.mivaro.mobile.paysdk.pay.SNPay;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.CashierResponseInfoBean;
import com.mivaro.mobile.paysdk.pay.common.CustomDialog;

/**
 * A refused single-click payment: a wrong password may be typed again (the left button); an
 * expired login ends the SDK with NEEDLOGON; any other refusal shows its message and ends the SDK
 * with FAILURE.
 */
public class CashierSingleClickPayErrorHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Activity activity;
    private final CashierResponseInfoBean cashierBean;
    private SingleClickPayErrorHandlerInterface handlerInterface;

    public interface SingleClickPayErrorHandlerInterface {
        void onLeftListener();
    }

    public CashierSingleClickPayErrorHandler(Activity activity) {
        this(activity, null);
    }

    public CashierSingleClickPayErrorHandler(Activity activity, CashierResponseInfoBean cashierBean) {
        this.activity = activity;
        this.cashierBean = cashierBean;
    }

    public void setHandlerInterface(SingleClickPayErrorHandlerInterface value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 909420, new Class[]{SingleClickPayErrorHandlerInterface.class}, Void.TYPE).isSupported) {
            return;
        }
        handlerInterface = value;
    }

    /** errorType: "5015" expired login, "1001" wrong password, any other code a refusal. */
    public void handleSingleClickPayError(FragmentManager manager, String ifaaMessage, String errorType, String errorMsg) {
        if (PatchProxy.proxy(new Object[]{manager, ifaaMessage, errorType, errorMsg}, this, changeQuickRedirect, false, 909421, new Class[]{FragmentManager.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if ("5015".equals(errorType)) {
            SDKUtils.exitSDK(SNPay.SDKResult.NEEDLOGON);
            return;
        }
        Bundle bundle = new Bundle();
        CustomDialog.setContent(bundle, TextUtils.isEmpty(errorMsg) ? ResUtil.getString(R.string.paysdk2_server_wrong) : errorMsg);
        if ("1001".equals(errorType)) {
            CustomDialog.setLeftBtnTxt(bundle, "重新输入");
            CustomDialog.setLeftBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomDialog.dismissDialog();
                    if (handlerInterface != null) {
                        handlerInterface.onLeftListener();
                    }
                }
            });
            CustomDialog.setRightBtnTxt(bundle, R.string.paysdk_forget_pwd);
            CustomDialog.setRightBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomDialog.dismissDialog();
                    SDKUtils.exitSDK(SNPay.SDKResult.ABORT);
                }
            });
        } else {
            CustomDialog.setLeftBtnTxt(bundle, R.string.paysdk_confrim);
            CustomDialog.setLeftBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomDialog.dismissDialog();
                    SNPay.getInstance().setPayErrorMsg(errorMsg);
                    SDKUtils.exitSDK(SNPay.SDKResult.FAILURE);
                }
            });
        }
        CustomDialog.show(manager, bundle).setCancelable(false);
    }

    /**
     * A refused SMS check of a single-click payment: an expired login ends the SDK with NEEDLOGON;
     * otherwise the message is shown and the code may be typed again.
     */
    public void handleSmsError(FragmentManager manager, String code, String message) {
        if (PatchProxy.proxy(new Object[]{manager, code, message}, this, changeQuickRedirect, false, 909422, new Class[]{FragmentManager.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if ("5015".equals(code)) {
            SDKUtils.exitSDK(SNPay.SDKResult.NEEDLOGON);
            return;
        }
        Bundle bundle = new Bundle();
        CustomDialog.setContent(bundle, TextUtils.isEmpty(message) ? ResUtil.getString(R.string.paysdk2_server_wrong) : message);
        CustomDialog.setLeftBtnTxt(bundle, R.string.paysdk_confrim);
        CustomDialog.setLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.dismissDialog();
                if (handlerInterface != null) {
                    handlerInterface.onLeftListener();
                }
            }
        });
        CustomDialog.show(manager, bundle).setCancelable(false);
    }
}
