package com.mivaro.mobile.rechargepaysdk.pay.cashier.fragment;

/**
 * The recharge cashier when no channel is chosen yet ("checkedModel" 1001) or after the channel
 * was changed: the user picks one and pays.
 */
public class CashierFragment extends RechargePayFragment {
}
