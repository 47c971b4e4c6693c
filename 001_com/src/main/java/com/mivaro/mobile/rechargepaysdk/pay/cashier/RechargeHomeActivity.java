/*
 * Opens the recharge cashier from a CashierResponseInfoBean passed in the extras, and reports
 * FAILURE if the bean is missing. It appends a synthetic add-new-card channel with pay type code
 * 2007, sorts the channel list, and then routes. With only one channel, or when the first EPP
 * account is not activated, it starts QPayFirstActivity and finishes. Otherwise it opens the
 * channel sheet at a chosen index, or the cashier fragment when no index fits. onNewIntent swaps
 * in a fresh cashier fragment. enablePhonePwd updates the security state and sets a flag, and the
 * next onResume consumes that flag to refresh the sheet.
 */
package com.mivaro.mobile.rechargepaysdk.pay.cashier;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.mivaro.mobile.rechargepaysdk.pay.R;
import com.mivaro.mobile.rechargepaysdk.pay.SNRechargePay;
import com.mivaro.mobile.rechargepaysdk.pay.base.CashierBaseAcitivty;
import com.mivaro.mobile.rechargepaysdk.pay.cashier.fragment.CashierFragment;
import com.mivaro.mobile.rechargepaysdk.pay.cashier.fragment.ChannelSheetFragment;
import com.mivaro.mobile.rechargepaysdk.pay.common.util.ResultNotifier;
import com.mivaro.mobile.rechargepaysdk.pay.common.util.back.SdkBackHandler;
import com.mivaro.mobile.rechargepaysdk.pay.common.util.log.SdkLogger;
import com.mivaro.mobile.rechargepaysdk.pay.common.net.model.AccountInfoBean;
import com.mivaro.mobile.rechargepaysdk.pay.common.net.model.CashierResponseInfoBean;
import com.mivaro.mobile.rechargepaysdk.pay.common.net.model.PayChannelInfoBean;
import com.mivaro.mobile.rechargepaysdk.pay.qpayfirst.QPayFirstActivity;

import java.util.ArrayList;
import java.util.Collections;

public class RechargeHomeActivity extends CashierBaseAcitivty {
    private Bundle intentExtras;
    private CashierResponseInfoBean cashierResponse;
    /**
     * The channel list taken from the response bean, with the add-card entry appended. Indices
     * passed to fragments as checkedModel refer to its sorted order.
     */
    private ArrayList<PayChannelInfoBean> payChannels;
    /**
     * Set by enablePhonePwd and cleared by the next onResume, so each call triggers exactly one
     * refresh.
     */
    private boolean needsRefresh;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intentExtras = getIntent().getExtras();
        cashierResponse = intentExtras.getParcelable("cashierBean");
        // Reports FAILURE and stops setup; none of the later fields or fragments are set up on
        // this path.
        if (cashierResponse == null) {
            ResultNotifier.notifyResult(SNRechargePay.SDKResult.FAILURE);
            return;
        }
        payChannels = cashierResponse.getPayModeStamp();
        
        // Extra "add new card" entry with pay type code 2007
        PayChannelInfoBean payChannelInfoBean = new PayChannelInfoBean();
        payChannelInfoBean.setIsUsable(true);
        payChannelInfoBean.setName("+\u6dfb\u52a0\u65b0\u5361");
        if(!TextUtils.isEmpty(cashierResponse.getNotice())){
            payChannelInfoBean.setBankNotice(cashierResponse.getNotice());
        }
        payChannelInfoBean.setPayTypeCode("2007");
        payChannels.add(payChannelInfoBean);
        // The list is sorted after the append, so the add-card entry lands wherever
        // PayChannelInfoBean's ordering puts it, not necessarily last.
        Collections.sort(payChannels);
        
        routePayment();
    }

    private void routePayment() {
        // A size of 1 means only the added add-card entry exists. For example, an empty channel
        // list from the server becomes one entry after the append, which leads to
        // QPayFirstActivity.
        if (payChannels == null || payChannels.size() == 1) {
            startQPayFirst();
        } else {
            chooseDefaultChannel();
        }
    }
    
    private void chooseDefaultChannel() {
        // Only the first entry of the EPP account list is consulted, so that list must be
        // non-empty.
        AccountInfoBean eppInfo = (AccountInfoBean) cashierResponse.getEppAccountUserInfoList().get(0);
        if (eppInfo.isIsActivate()) {
            // The first pass prefers a channel the server marked as checked. The second pass takes
            // the first usable channel that is not the 2007 add-card entry. For example, a sorted
            // list of [unusable A, usable B, 2007] with nothing checked opens the sheet at index
            // 1.
            for (int i = 0; i < payChannels.size(); i++) {
                PayChannelInfoBean payChannelInfoBean = payChannels.get(i);
                if (payChannelInfoBean.isIsChecked()) {
                    SdkLogger.log("\u9ed8\u8ba4\u652f\u4ed8\u65b9\u5f0f\u652f\u4ed8\u52a0\u8f7d");
                    showChannelSheet(i);
                    return;
                }
            }
            for (int i = 0; i < payChannels.size(); i++) {
                PayChannelInfoBean payChannelInfoBean = payChannels.get(i);
                if (payChannelInfoBean.isIsUsable() && !"2007".equals(payChannelInfoBean.getPayTypeCode())) {
                    SdkLogger.log("\u652f\u4ed8\u52a0\u8f7d");
                    showChannelSheet(i);
                    return;
                }
            }
            // No checked channel and no usable real channel exist, so the cashier opens with the
            // fixed checkedModel 1001.
            showCashierFragment();
        } else {
            startQPayFirst();
        }
    }

    private void showChannelSheet(int checkedModel) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("cashierBean", cashierResponse);
        arguments.putInt("checkedModel", checkedModel);
        ChannelSheetFragment channelSheetFragment = new ChannelSheetFragment();
        channelSheetFragment.setArguments(arguments);
        addAnimatedFragment(channelSheetFragment, ChannelSheetFragment.class.getSimpleName(), false, R.anim.sheet_recharge_sdk_down_up);
    }

    private void showCashierFragment() {
        Bundle arguments = new Bundle();
        arguments.putInt("checkedModel", 1001);
        arguments.putParcelable("cashierBean", cashierResponse);
        arguments.putBoolean("isKeyboardShow", false);
        CashierFragment cashierFragment = new CashierFragment();
        cashierFragment.setArguments(arguments);
        addAnimatedFragment(cashierFragment, CashierFragment.class.getSimpleName(), false, R.anim.sheet_recharge_sdk_down_up);
    }
    
    /**
     * Finishing hands the flow over to QPayFirstActivity instead of leaving this screen underneath
     * it.
     */
    private void startQPayFirst() {
        Intent intent = new Intent(this, QPayFirstActivity.class);
        Bundle extras = new Bundle();
        extras.putParcelable("cashierBean", cashierResponse);
        intent.putExtras(extras);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // SdkBackHandler gets the first chance to consume back. Only if it does not is ABORT
        // reported to the SDK caller.
        if (!SdkBackHandler.handleBack(this)) {
            ResultNotifier.notifyResult(SNRechargePay.SDKResult.ABORT);
        }
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Pops at most one back-stack entry before the new cashier fragment is switched in.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        }
        Bundle arguments = new Bundle();
        // Fingerprint is turned off on the shared response bean before it is handed to the new
        // fragment. checkedModel comes from the new Intent, whose extras must be present.
        cashierResponse.setFingerprint(false);
        arguments.putInt("checkedModel", intent.getExtras().getInt("checkedModel"));
        arguments.putParcelable("cashierBean", cashierResponse);
        arguments.putBoolean("isKeyboardShow", false);
        CashierFragment cashierFragment = new CashierFragment();
        cashierFragment.setArguments(arguments);
        switchFragment(cashierFragment, CashierFragment.class.getSimpleName(), true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needsRefresh) {
            needsRefresh = false;
            // The top back-stack entry is popped first. Then the channel sheet, found by its
            // class-name tag, is refreshed if it is present.
            getSupportFragmentManager().popBackStack();
            if (getSupportFragmentManager().findFragmentByTag(ChannelSheetFragment.class.getSimpleName()) instanceof ChannelSheetFragment) {
                ((ChannelSheetFragment) getSupportFragmentManager().findFragmentByTag(ChannelSheetFragment.class.getSimpleName())).refresh(true);
            }
        }
    }

    public void enablePhonePwd() {
        needsRefresh = true;
        // The order matters here. isFirstSimplePwd takes the previous isOpenPhonePwd value before
        // that value is forced to true. For example, a previous value of false gives
        // isFirstSimplePwd false and isOpenPhonePwd true.
        cashierResponse.getSecurity().setIsFirstSimplePwd(cashierResponse.getSecurity().isIsOpenPhonePwd());
        cashierResponse.getSecurity().setIsOpenPhonePwd(true);
    }
}
