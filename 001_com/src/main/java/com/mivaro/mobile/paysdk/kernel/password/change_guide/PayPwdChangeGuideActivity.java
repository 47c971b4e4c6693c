/*
 * Hosts the password-upgrade guide. onCreate titles the screen and adds a
 * PayPwdChangeGuideFragment, which carries the buttons and their logic. A back press ends the flow
 * as ABORT through PayPwdChangeGuideManager.
 */
package com.mivaro.mobile.paysdk.kernel.password.change_guide;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.paysdk.kernel.R;
import com.mivaro.mobile.paysdk.kernel.base.BaseActivity;
import com.mivaro.mobile.paysdk.kernel.config.KernelConfig;

/**
 * 密码升级密码引导页
 */
public class PayPwdChangeGuideActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12267, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setHeadTitle(R.string.paysdk_change_pwd_title);
        PayPwdChangeGuideFragment fragment = new PayPwdChangeGuideFragment();
        addFragment(fragment, PayPwdChangeGuideFragment.class.getSimpleName());
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12268, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // super.onBackPressed is not called, so the default back handling does not run; back is
        // reported only as an ABORT result, and the manager then calls PayKernelManager.finish.
        PayPwdChangeGuideManager.getInstance().notifyResult(KernelConfig.SDKResult.ABORT);
    }
}
