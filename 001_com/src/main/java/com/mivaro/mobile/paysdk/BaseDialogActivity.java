package com.mivaro.mobile.paysdk;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

/**
 * Base of the first cashier's sheet screens: its pages replace each other in the container, kept
 * on the back stack when asked.
 */
public abstract class BaseDialogActivity extends BaseActivity {

    public void showDialogFragment(Fragment fragment, String tag, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.layout_frament, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }
}
