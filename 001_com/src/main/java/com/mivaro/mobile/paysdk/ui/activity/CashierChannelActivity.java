/*
 * Entry screen of the cashier: reads the prepared pay-mode list from the
 * CashierPrepareResponseBean singleton and decides which page to open first. An empty list
 * launches QPayFirstActivity. A list with a checked entry opens ChannelCheckedFragment for that
 * entry, and otherwise ChannelListFragment is shown. A new intent always returns to the list.
 * Fragments are shown as dialog fragments tagged with their class simple name, and Back pops them
 * before reporting ABORT.
 */
package com.mivaro.mobile.paysdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.mivaro.mobile.paysdk.BaseDialogActivity;
import com.mivaro.mobile.paysdk.core.SNPay;
import com.mivaro.mobile.paysdk.model.sdk.CashierPrepareResponseBean;
import com.mivaro.mobile.paysdk.model.sdk.EppAccountStampBean;
import com.mivaro.mobile.paysdk.ui.QPayFirstActivity;
import com.mivaro.mobile.paysdk.ui.fragment.ChannelCheckedFragment;
import com.mivaro.mobile.paysdk.ui.fragment.ChannelListFragment;
import com.mivaro.mobile.paysdk.util.PayResultUtil;
import com.mivaro.mobile.paysdk.util.log.LogUtil;

import java.util.ArrayList;

/**
 * @Title: 收银台主页面
 */
public class CashierChannelActivity extends BaseDialogActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.info("jone", "oncreat Activity");
        // Any exception while reading the prepared response or building the first page is logged
        // and turned into a FAILURE result instead of a crash.
        try {
            prepareResponse = CashierPrepareResponseBean.getInstance();
            payModeStamps = prepareResponse.getPayModeStamp();
            showInitialPage();
        } catch (Exception e) {
            LogUtil.error("sdk1.0_result", "CashierChannerAcctivity onCreate:" + e.getMessage());
            PayResultUtil.report(SNPay.SDKResult.FAILURE);
        }
    }

    /**
     * Both fields are filled once in onCreate and then read by showInitialPage.
     */
    private CashierPrepareResponseBean prepareResponse;
    private ArrayList<EppAccountStampBean> payModeStamps;

    /*
     * 根据支付方式列表是否为空，判断启动各启动Activity
     */
    private void showInitialPage() {
        if (payModeStamps == null || payModeStamps.size() == 0) {
            //为空则跳转到快捷支付
            startActivity(new Intent(this, QPayFirstActivity.class));
        } else {
            // Only the first checked entry counts: for entries [unchecked, checked, checked] the
            // checked page opens with index 1 and the loop returns.
            for (int i = 0; i < payModeStamps.size(); i++) {
                if (payModeStamps.get(i).isIsChecked()) {
                    LogUtil.info("支付加载");
                    showCheckedChannel(i);
                    return;
                }
            }
            LogUtil.info("列表加载");
            showChannelList();
        }
    }

    /**
     * 指定支付
     */
    public void showCheckedChannel(int checkedModel) {
        Bundle bundle = new Bundle();
        // The index goes under "checkedModel", the same key SdkChannelUnCheckedAdapter uses when a
        // row is tapped.
        bundle.putInt("checkedModel",checkedModel);
        ChannelCheckedFragment fragment = new ChannelCheckedFragment();
        fragment.setArguments(bundle);
        showDialogFragment(fragment, ChannelCheckedFragment.class.getSimpleName(), false);
    }

    /**
     * 展示收银台列表
     */
    public void showChannelList() {
        showDialogFragment(new ChannelListFragment(), ChannelListFragment.class.getSimpleName(), false);
    }

    /*
         * 进入子Activity后的返回值处理
         */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /*
     * 展示收银台列表 
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // Reaching this activity again with a new intent shows the channel list, whichever entry
        // is checked.
        super.onNewIntent(intent);
        showChannelList();
    }

    /*
        * 监听Back键
        */
    @Override
    public void onBackPressed() {
        int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
        // Back pops a stacked fragment first; only when the stack is empty is the payment reported
        // as aborted.
        if (backStackCount != 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            // 用户取消支付
            PayResultUtil.report(SNPay.SDKResult.ABORT);
        }
    }


}
