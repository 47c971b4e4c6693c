package com.mivaro.mobile.paysdk.kernel.ifaa;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.epa.fingerprintsdk.util.FingerprintDialogUtil;

/**
 * Fingerprint check of a single-click payment: the server's challenge is signed by the finger on
 * the device; the signed message goes with the payment.
 */
public class IfaaAuthManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static IfaaAuthManager instance;

    public interface IfaaAuthCallback {
        void success(String ifaaMessage);

        void fail(String result);

        /** The user chose the password instead. */
        void gotoPwd();

        void cancel(int result);
    }

    public static synchronized IfaaAuthManager getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909280, new Class[]{}, IfaaAuthManager.class);
        if (proxyResult.isSupported) {
            return (IfaaAuthManager) proxyResult.result;
        }
        if (instance == null) {
            instance = new IfaaAuthManager();
        }
        return instance;
    }

    public void startAuth(Activity activity, String serverResponse, final IfaaAuthCallback callback) {
        if (PatchProxy.proxy(new Object[]{activity, serverResponse, callback}, this, changeQuickRedirect, false, 909281, new Class[]{Activity.class, String.class, IfaaAuthCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        FingerprintDialogUtil.showFpPayVerifyDialog(activity, serverResponse, new FingerprintDialogUtil.PayVerifyCallback() {
            @Override
            public void onRetry() {
                callback.gotoPwd();
            }

            @Override
            public void onSuccess(String data) {
                callback.success(data);
            }

            @Override
            public void onCancel() {
                callback.cancel(0);
            }

            @Override
            public void onFailure(String message) {
                callback.fail(message);
            }
        });
    }
}
