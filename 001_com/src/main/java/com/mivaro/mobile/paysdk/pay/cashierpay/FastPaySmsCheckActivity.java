/*
 * Hosts a FastPaySmsFragment and gives it the intent extras on first creation or the saved state
 * after recreation. onSaveInstanceState writes back only three entries: the serial number, the url
 * and the SMS parcelable.
 */
package com.mivaro.mobile.paysdk.pay.cashierpay;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.paysdk.pay.common.BaseActivity;

public class FastPaySmsCheckActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Bundle paramBundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13468, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // A null saved state means a first launch, so the arguments come from the intent.
        if(savedInstanceState == null){
            paramBundle = getIntent().getExtras();
        }else {
            paramBundle = savedInstanceState;
        }
        FastPaySmsFragment fragment = new FastPaySmsFragment();
        fragment.setArguments(paramBundle);
        initFragment(fragment);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 13469, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSaveInstanceState(outState);
        // Only these three entries survive recreation, so any other intent extra is missing from
        // the recreated fragment's arguments.
        if(paramBundle != null) {
            outState.putString("singleClickPaySerialNo", paramBundle.getString("singleClickPaySerialNo"));
            outState.putString("url", paramBundle.getString("url"));
            outState.putParcelable("fastPaymentSms", paramBundle.getParcelable("fastPaymentSms"));
        }
    }
}
