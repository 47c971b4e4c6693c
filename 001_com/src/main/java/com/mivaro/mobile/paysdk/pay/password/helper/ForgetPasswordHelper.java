package com.mivaro.mobile.paysdk.pay.password.helper;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.epa.paypwdmanager.PayPwdManager;
import com.mivaro.mobile.epa.paypwdmanager.model.PayPwdModel;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.AccountInfoBean;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.CashierResponseInfoBean;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.willpay.CashierCreditResponseInfoBean;
import com.mivaro.mobile.paysdk.pay.common.view.ProgressView;

/**
 * "Forgot the pay password" from the cashier: the pay password manager's reset flow for the
 * account the cashier shows. The caller's progress view is closed when the flow is started.
 */
public class ForgetPasswordHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /** From the credit cashier, whose answer names no account: the reset asks for it itself. */
    public void start(Activity activity, CashierCreditResponseInfoBean creditBean) {
        if (PatchProxy.proxy(new Object[]{activity, creditBean}, this, changeQuickRedirect, false, 909480, new Class[]{Activity.class, CashierCreditResponseInfoBean.class}, Void.TYPE).isSupported) {
            return;
        }
        start(activity, (CashierResponseInfoBean) null);
    }

    public void start(Activity activity, CashierResponseInfoBean cashierBean) {
        if (PatchProxy.proxy(new Object[]{activity, cashierBean}, this, changeQuickRedirect, false, 909481, new Class[]{Activity.class, CashierResponseInfoBean.class}, Void.TYPE).isSupported) {
            return;
        }
        AccountInfoBean account = null;
        if (cashierBean != null && cashierBean.getEppAccountUserInfoList() != null
                && !cashierBean.getEppAccountUserInfoList().isEmpty()) {
            account = cashierBean.getEppAccountUserInfoList().get(0);
        }
        PayPwdModel model = account == null
                ? new PayPwdModel(null, null, null, null, null, null)
                : new PayPwdModel(account.getAccountNo(), account.getUserName(), account.getUserName(), account.getPhone(), null, null);
        ProgressView.getInstance().dismissProgress();
        PayPwdManager.getInstance().setPayPwd(null, PayPwdManager.SourceType.SDK_ANDROID, null, null, null, null, activity,
                model, null, new PayPwdManager.SetPayPwdCallback() {
                    @Override
                    public void onResult(PayPwdManager.SetPayPwdResult result, String msg) {
                        ProgressView.getInstance().dismissProgress();
                    }
                }, null, true);
    }
}
