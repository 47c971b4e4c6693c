package com.mivaro.mobile.paysdk.pay.cashierpay.newActivity;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.paysdk.pay.R;
import com.mivaro.mobile.paysdk.pay.cashierpay.PayBaseSheetActivity;
import com.mivaro.mobile.paysdk.pay.cashierpay.newFragment.singleclickpay.SingleClickPaySimpleFragment;

/**
 * The password page of a single-click payment.
 */
public class SingleClickPayEnteryActivity extends PayBaseSheetActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 909377, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setHeadTitle(R.string.paysdk_app_title_sdk);
        showPasswordPage();
    }

    private void showPasswordPage() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909378, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        SingleClickPaySimpleFragment fragment = new SingleClickPaySimpleFragment();
        fragment.setArguments(getIntent().getExtras());
        initFragment(fragment);
    }

    /** The password was reset: it is typed again on a fresh page. */
    public void findPwdSuccess() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909379, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        showPasswordPage();
    }
}
