package com.mivaro.mobile.rechargepaysdk.pay.common.util.back;

import android.support.v4.app.FragmentActivity;

/**
 * Back inside the recharge cashier: a page pushed over the first one is left; true when back was
 * used up so.
 */
public class SdkBackHandler {

    public static boolean handleBack(FragmentActivity activity) {
        if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            activity.getSupportFragmentManager().popBackStack();
            return true;
        }
        return false;
    }
}
