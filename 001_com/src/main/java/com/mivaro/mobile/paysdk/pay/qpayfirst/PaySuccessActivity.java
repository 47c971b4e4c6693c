package com.mivaro.mobile.paysdk.pay.qpayfirst;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.paysdk.pay.SNPay;
import com.mivaro.mobile.paysdk.pay.cashierpay.PayBaseSheetActivity;
import com.mivaro.mobile.paysdk.pay.cashierpay.newFragment.PaySuccessEasyFragment;
import com.mivaro.mobile.paysdk.pay.common.utils.SDKUtils;

/**
 * Success page after a pay password payment (reached from the voucher restitution page): the
 * success animation, then the SDK ends with SUCCESS. Back ends it at once.
 */
public class PaySuccessActivity extends PayBaseSheetActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 909482, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setHeadLeftBtn(null);
        if (savedInstanceState == null) {
            PaySuccessEasyFragment fragment = new PaySuccessEasyFragment();
            fragment.setArguments(getIntent().getExtras());
            initFragment(fragment, "PaySuccessEasyFragment");
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909483, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        SDKUtils.exitSDK(SNPay.SDKResult.SUCCESS);
    }
}
