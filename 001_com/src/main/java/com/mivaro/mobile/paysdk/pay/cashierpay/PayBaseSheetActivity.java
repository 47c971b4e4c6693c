package com.mivaro.mobile.paysdk.pay.cashierpay;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.paysdk.pay.R;
import com.mivaro.mobile.paysdk.pay.SNPay;
import com.mivaro.mobile.paysdk.pay.cashierpay.newFragment.NewPayBaseFragment;
import com.mivaro.mobile.paysdk.pay.common.BaseActivity;
import com.mivaro.mobile.paysdk.pay.common.utils.SDKUtils;

/**
 * Base of the cashier sheets: pages stack in the container; back leaves a page unless it is busy,
 * and leaving the last page gives up the payment (ABORT).
 */
public abstract class PayBaseSheetActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void addFragmentWithAnim(Fragment fragment, String tag, boolean addToBackStack) {
        if (PatchProxy.proxy(new Object[]{fragment, tag, addToBackStack}, this, changeQuickRedirect, false, 909352, new Class[]{Fragment.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.sheet_pay_sdk_alpha, 0, 0, 0);
        transaction.add(R.id.layout_frament, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909353, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        Fragment top = mFragmentManager.findFragmentById(R.id.layout_frament);
        if (top instanceof NewPayBaseFragment && ((NewPayBaseFragment) top).interceptBackPressed()) {
            return;
        }
        if (mFragmentManager.getBackStackEntryCount() > 0) {
            mFragmentManager.popBackStack();
        } else {
            SDKUtils.exitSDK(SNPay.SDKResult.ABORT);
        }
    }
}
