package com.mivaro.mobile.paysdk.pay.common.utils;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.paysdk.pay.SNPay;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.fastpay.versiontwo.SingleClickPayFailInfo;
import com.mivaro.mobile.paysdk.pay.common.SingleClickPayFailedDialog;

/**
 * Shows why a single-click payment failed, channel by channel; closing it ends the SDK with
 * FAILURE.
 */
public class SingleClickErrDialogUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void showSingleClickPayFail(FragmentManager manager, SingleClickPayFailInfo failInfo) {
        if (PatchProxy.proxy(new Object[]{manager, failInfo}, null, changeQuickRedirect, true, 909439, new Class[]{FragmentManager.class, SingleClickPayFailInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        SingleClickPayFailedDialog.setTitle(bundle, failInfo.getCyclePayFailTitle());
        SingleClickPayFailedDialog.setListConent(bundle, failInfo.getCyclePayFailList());
        SingleClickPayFailedDialog.setBottomBtnTxt(bundle, "我知道了");
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingleClickPayFailedDialog.dismissDialog();
                SDKUtils.exitSDK(SNPay.SDKResult.FAILURE);
            }
        };
        SingleClickPayFailedDialog.setBottomBtnListener(close);
        SingleClickPayFailedDialog.setRightTopCancelBtnListener(close);
        SingleClickPayFailedDialog.show(manager, bundle);
    }
}
