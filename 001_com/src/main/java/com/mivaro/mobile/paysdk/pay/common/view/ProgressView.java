package com.mivaro.mobile.paysdk.pay.common.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * The pay SDK's loading dialog, one at a time. While a dialog that may not be cancelled shows,
 * the back key does nothing.
 */
public class ProgressView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static ProgressView instance;
    private ProgressDialog dialog;
    private boolean cancelable = true;

    public static synchronized ProgressView getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909453, new Class[]{}, ProgressView.class);
        if (proxyResult.isSupported) {
            return (ProgressView) proxyResult.result;
        }
        if (instance == null) {
            instance = new ProgressView();
        }
        return instance;
    }

    public void showProgressView(Activity activity, String message) {
        if (PatchProxy.proxy(new Object[]{activity, message}, this, changeQuickRedirect, false, 909454, new Class[]{Activity.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        showProgressView(activity, message, true, null);
    }

    public void showProgressView(Activity activity, String message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        if (PatchProxy.proxy(new Object[]{activity, message, cancelable, cancelListener}, this, changeQuickRedirect, false, 909455, new Class[]{Activity.class, String.class, Boolean.TYPE, DialogInterface.OnCancelListener.class}, Void.TYPE).isSupported) {
            return;
        }
        dismissProgress();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        this.cancelable = cancelable;
        dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
    }

    public void showDilaogProgressView(Activity activity, String message) {
        if (PatchProxy.proxy(new Object[]{activity, message}, this, changeQuickRedirect, false, 909456, new Class[]{Activity.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        showProgressView(activity, message, false, null);
    }

    public void showNewProbressVew(Activity activity, String message, boolean cancelable) {
        if (PatchProxy.proxy(new Object[]{activity, message, cancelable}, this, changeQuickRedirect, false, 909457, new Class[]{Activity.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        showProgressView(activity, message, cancelable, null);
    }

    public void dismissProgress() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909458, new Class[]{}, Void.TYPE).isSupported) {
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
        cancelable = true;
    }

    /** Whether the screen may handle the key: false while a dialog that may not be cancelled shows. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{keyCode, event}, this, changeQuickRedirect, false, 909459, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return !(keyCode == KeyEvent.KEYCODE_BACK && dialog != null && dialog.isShowing() && !cancelable);
    }
}
