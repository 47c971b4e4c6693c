package com.mivaro.mobile.paysdk.pay.cashierpay.newActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * The direct-pay cashier: the cashier of the order, for a payment the server wants confirmed with
 * the password ("isSecSign": signing small password-free payments at the same time).
 */
public class DirectPayEnteryActivity extends NewPayEnteryActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
}
