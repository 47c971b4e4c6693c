/*
 * Coordinates the password-upgrade guide through one shared instance. launch stores the caller's
 * ChangeCallback and opens PayPwdChangeGuideActivity with the caller's Bundle as extras.
 * notifyResult is called by that activity and its fragment: it finishes the pay kernel, then hands
 * the result to the stored callback.
 */
package com.mivaro.mobile.paysdk.kernel.password.change_guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.paysdk.kernel.PayKernelManager;
import com.mivaro.mobile.paysdk.kernel.config.KernelConfig;

public class PayPwdChangeGuideManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static PayPwdChangeGuideManager instance = null;

    private ChangeCallback callback;

    /**
     * Creates the single instance on first use; synchronized, so concurrent first calls cannot
     * create two.
     */
    public static synchronized PayPwdChangeGuideManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12282, new Class[0], PayPwdChangeGuideManager.class);
        if (result.isSupported) {
            return (PayPwdChangeGuideManager) result.result;
        }
        if (null == instance) {
            instance = new PayPwdChangeGuideManager();
        }
        return instance;
    }

    public void launch(Activity activity, Bundle bdl, ChangeCallback changeCallback) {
        if (PatchProxy.proxy(new Object[]{activity, bdl, changeCallback}, this, changeQuickRedirect, false, 12283, new Class[]{Activity.class, Bundle.class, ChangeCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Replaces any earlier callback, so only the most recent launch is notified.
        this.callback = changeCallback;
        Intent intent = new Intent(activity, PayPwdChangeGuideActivity.class);
        intent.putExtras(bdl);
        activity.startActivity(intent);
    }

    public void notifyResult(KernelConfig.SDKResult sdkResult) {
        if (PatchProxy.proxy(new Object[]{sdkResult}, this, changeQuickRedirect, false, 12284, new Class[]{KernelConfig.SDKResult.class}, Void.TYPE).isSupported) {
            return;
        }
        // finish is called before the callback runs, so the caller gets the result only after the
        // kernel has been told to finish.
        PayKernelManager.getInstance().finish();
        // The callback is kept after use, so a second notifyResult reaches it again; a call before
        // any launch only finishes the kernel.
        if (null != this.callback) {
            this.callback.onOnPwdChangeCallBack(sdkResult);
        }
    }

    public interface ChangeCallback {
        void onOnPwdChangeCallBack(KernelConfig.SDKResult sdkResult);
    }
}
