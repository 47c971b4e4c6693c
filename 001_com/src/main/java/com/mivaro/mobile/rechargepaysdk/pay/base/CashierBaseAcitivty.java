package com.mivaro.mobile.rechargepaysdk.pay.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.mivaro.mobile.rechargepaysdk.pay.R;

/**
 * Base of the recharge cashier: its pages come in sliding up, or replace the shown one.
 */
public abstract class CashierBaseAcitivty extends BaseActivity {

    public void addAnimatedFragment(Fragment fragment, String tag, boolean addToBackStack, int enterAnim) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(enterAnim, 0, 0, 0);
        transaction.add(R.id.layout_frament, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }

    public void switchFragment(Fragment fragment, String tag, boolean addToBackStack) {
        replaceFragment(fragment, tag, addToBackStack);
    }
}
