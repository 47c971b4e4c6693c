package com.mivaro.mobile.epa.paypwdmanager.activity;

import android.app.Activity;
import com.mivaro.mobile.epa.fingerprintsdk.util.FpProxyUtils;
import com.mivaro.mobile.epa.paypwdmanager.util.ToastUtil;

/**
 * Result of opening fingerprint pay; a cancel leaves the offer on screen.
 */
final class FpPayCallback implements FpProxyUtils.OpenCallback {
    private final PayPwdFPOpenActivity activity;

    FpPayCallback(PayPwdFPOpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpenResult(FpProxyUtils.OpenFpPayResult result, String message) {
        if (result == FpProxyUtils.OpenFpPayResult.CANCEL) {
            return;
        }
        if (result == FpProxyUtils.OpenFpPayResult.SUCCESS) {
            ToastUtil.show("指纹支付已开通");
            activity.setResult(Activity.RESULT_OK);
        } else {
            ToastUtil.show(message);
        }
        activity.finish();
    }
}
