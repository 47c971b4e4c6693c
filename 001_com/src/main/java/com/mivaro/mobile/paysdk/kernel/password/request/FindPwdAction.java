package com.mivaro.mobile.paysdk.kernel.password.request;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.epa.paypwdmanager.PayPwdManager;
import com.mivaro.mobile.epa.paypwdmanager.model.PayPwdModel;
import com.mivaro.mobile.paysdk.kernel.config.KernelConfig;
import com.mivaro.mobile.paysdk.kernel.utils.PasswordFindUtils;

/**
 * "Forgot password": runs the pay password reset of the pay password manager for the current
 * user and tells the caller how it ended.
 */
public class FindPwdAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void start(Activity activity, final PasswordFindUtils.SdkResultCallback callback) {
        if (PatchProxy.proxy(new Object[]{activity, callback}, this, changeQuickRedirect, false, 909154, new Class[]{Activity.class, PasswordFindUtils.SdkResultCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        PayPwdManager.getInstance().setPayPwd(null, PayPwdManager.SourceType.SDK_ANDROID, null, null, null, null, activity,
                new PayPwdModel(null, null, null, null, null, null), null, new PayPwdManager.SetPayPwdCallback() {
                    @Override
                    public void onResult(PayPwdManager.SetPayPwdResult result, String msg) {
                        if (callback == null) {
                            return;
                        }
                        switch (result) {
                            case SUCCESS:
                                callback.callBack(KernelConfig.SDKResult.SUCCESS);
                                break;
                            case NEED_LOGON:
                                callback.callBack(KernelConfig.SDKResult.NEEDLOGON);
                                break;
                            case CANCEL:
                                callback.callBack(KernelConfig.SDKResult.ABORT);
                                break;
                            default:
                                callback.callBack(KernelConfig.SDKResult.FAILURE);
                                break;
                        }
                    }
                }, null, true);
    }
}
