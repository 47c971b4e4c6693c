package com.mivaro.mobile.pscassistant.workbench.pay;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.bank.IPayResult;

/**
 * 收单应用返回结果的处理方：签到（请求码 6）返回的商户号、商户名由收单操作本身记入登录信息，
 * 这里只记录成功与失败。
 */
public class ActivityResultHandler implements PayOperations.PayCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "ActivityResultHandler";

    @Override
    public void onBankPaySuccess2(int requestCode, IPayResult result) {
        SuningLog.i(TAG, "onBankPaySuccess: requestCode = " + requestCode);
    }

    @Override
    public void onBankPayFail2(int requestCode, String errorMsg) {
        SuningLog.e(TAG, "onBankPayFail: requestCode = " + requestCode + ", " + errorMsg);
    }
}
