package com.mivaro.mobile.rechargepaysdk.pay.cashier.fragment;

/**
 * The recharge sheet opened on the default channel ("checkedModel" is its index).
 */
public class ChannelSheetFragment extends RechargePayFragment {
}
