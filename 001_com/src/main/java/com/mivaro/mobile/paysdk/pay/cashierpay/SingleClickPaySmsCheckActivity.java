/*
 * Hosts the SMS code screen for one-click payment. It passes its launch extras, or the saved state
 * after recreation, to a new SingleClickPaySmsFragment. Both the header back button and the system
 * back key lead to one confirmation dialog: its right-hand option ends the SDK with ABORT, and its
 * left-hand option only closes the dialog. Before recreation it copies the SMS info and the
 * pre-purchase flag into the saved state, so the next fragment gets the same arguments.
 */
package com.mivaro.mobile.paysdk.pay.cashierpay;

import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.paysdk.pay.R;
import com.mivaro.mobile.paysdk.pay.SNPay;
import com.mivaro.mobile.paysdk.pay.common.BaseActivity;
import com.mivaro.mobile.paysdk.pay.common.CustomDialog;
import com.mivaro.mobile.paysdk.pay.common.utils.ResUtil;
import com.mivaro.mobile.paysdk.pay.common.utils.SDKUtils;

/**
 * @category 闪付2.0输入短信页面
 */
public class SingleClickPaySmsCheckActivity extends BaseActivity {
    /**
     * Passed to PatchProxy.proxy at the top of each method here; when that call reports
     * isSupported, the method returns without running the rest of its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Arguments for the fragment: the intent extras on a fresh start, otherwise the bundle
     * restored after recreation.
     */
    private Bundle paramBundle;

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 13678, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // A null bundle means a fresh start, so the extras are read. On recreation only the keys
        // written in onSaveInstanceState are present.
        if (bundle == null) {
            this.paramBundle = getIntent().getExtras();
        } else {
            this.paramBundle = bundle;
        }
        SingleClickPaySmsFragment fragment = new SingleClickPaySmsFragment();
        fragment.setArguments(this.paramBundle);
        initFragment(fragment);
        // The header back button does not close the screen; it asks for confirmation, the same as
        // the system back key.
        setHeadLeftBtn(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13682, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                SingleClickPaySmsCheckActivity.this.showQuitSDKDialog();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13679, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // super.onBackPressed is never called here, so back alone does not leave the screen;
        // leaving takes the dialog's right-hand option.
        showQuitSDKDialog();
    }

    /**
     * 弹出退出SDK提示框
     */
    private void showQuitSDKDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13680, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("content", ResUtil.getString(R.string.paysdk_pay_not_complete));
        bundle.putString("leftTxt", ResUtil.getString(R.string.paysdk_no));
        bundle.putString("rightTxt", ResUtil.getString(R.string.paysdk_yes));
        CustomDialog.setLeftBtnTxt(bundle, ResUtil.getString(R.string.paysdk_no));
        CustomDialog.setRightBtnTxt(bundle, ResUtil.getString(R.string.paysdk_yes));

        CustomDialog.setLeftBtnListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View paramView) {
                if (PatchProxy.proxy(new Object[]{paramView}, this, changeQuickRedirect, false, 13683, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                CustomDialog.dismissDialog();
            }
        });

        CustomDialog.setRightBtnListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View paramView) {
                if (PatchProxy.proxy(new Object[]{paramView}, this, changeQuickRedirect, false, 13684, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Dismisses the dialog first, then ends the SDK and reports ABORT.
                CustomDialog.dismissDialog();
                SDKUtils.exitSDK(SNPay.SDKResult.ABORT);
            }
        });

        CustomDialog.show(getSupportFragmentManager(), bundle);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 13681, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSaveInstanceState(bundle);
        // Skipped when no arguments were ever obtained. Otherwise only these two keys are kept,
        // and they are exactly the ones the fragment's onCreate reads.
        if (null != paramBundle) {
            bundle.putParcelable("singleClickPaySmsInfo", paramBundle.getParcelable("singleClickPaySmsInfo"));
            bundle.putBoolean("isPreEbuy", paramBundle.getBoolean("isPreEbuy", false));

        }
    }
}
