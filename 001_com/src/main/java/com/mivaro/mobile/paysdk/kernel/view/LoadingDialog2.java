package com.mivaro.mobile.paysdk.kernel.view;

import android.app.Activity;
import android.app.ProgressDialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * The kernel's one loading dialog.
 */
public class LoadingDialog2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static LoadingDialog2 instance;
    private ProgressDialog dialog;

    public static synchronized LoadingDialog2 getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909286, new Class[]{}, LoadingDialog2.class);
        if (proxyResult.isSupported) {
            return (LoadingDialog2) proxyResult.result;
        }
        if (instance == null) {
            instance = new LoadingDialog2();
        }
        return instance;
    }

    public void showLoading(Activity activity, String message) {
        if (PatchProxy.proxy(new Object[]{activity, message}, this, changeQuickRedirect, false, 909287, new Class[]{Activity.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        dismiss();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
    }

    public void dismiss() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909288, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (RuntimeException e) {
                // its screen is gone
            }
            dialog = null;
        }
    }

    public void dismissLoading() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909289, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        dismiss();
    }
}
