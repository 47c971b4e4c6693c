package com.mivaro.mobile.epa.fingerprintsdk.view;

import android.app.Activity;
import android.app.ProgressDialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.epa.fingerprintsdk.util.ActivityUtils;

/**
 * The one loading dialog of the fingerprint screens, shown while a request runs.
 */
public class FpLoadingDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static FpLoadingDialog instance;
    private ProgressDialog dialog;

    public static synchronized FpLoadingDialog getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909001, new Class[]{}, FpLoadingDialog.class);
        if (proxyResult.isSupported) {
            return (FpLoadingDialog) proxyResult.result;
        }
        if (instance == null) {
            instance = new FpLoadingDialog();
        }
        return instance;
    }

    public void show(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 909002, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (ActivityUtils.isActivityUnusable(activity)) {
            return;
        }
        dismiss();
        dialog = new ProgressDialog(activity);
        dialog.setCancelable(false);
        dialog.show();
    }

    public void dismiss() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909003, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (RuntimeException e) {
                // the window's activity is gone
            }
            dialog = null;
        }
    }

    public boolean isShowing() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909004, new Class[]{}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return dialog != null && dialog.isShowing();
    }
}
