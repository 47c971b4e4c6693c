/*
 * Defines the pay-channel contract: start a payment or refund from an activity or fragment with a
 * request code, feed the later activity result back through onPayResult to a PayCallback, and
 * build the selectable pay ways from server PayTypes. Implementations are obtained from a
 * PayOperationsFactory subclass through createOperations.
 */
package com.mivaro.mobile.pscassistant.workbench.pay;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;

import com.mivaro.mobile.pscassistant.workbench.pay.bean.MSTPayWayBean;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.bank.PayParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.bank.RefundParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.bank.IPayResult;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.MobilePayType;

import java.util.List;

public interface PayOperations {
    void startPay(Activity activity, PayParams payParams, int requestCode);

    void startPayFromFragment(Fragment fragment, PayParams payParams, int requestCode);

    void startRefund(Activity activity, RefundParams refundParams, int requestCode);

    void launchPayPage(Activity activity, int requestCode);

    void launchOfflinePay(Activity activity, int requestCode);

    /**
     * Hands the outcome of an activity result to callback, either as success with an IPayResult or
     * as failure with a message.
     */
    void onPayResult(PayOperations.PayCallback callback, int requestCode, int resultCode, Intent data);

    List<MSTPayWayBean> buildPayWays(List<MobilePayType.PayType> payTypes, Context context, boolean allowOffline, boolean showUnionScanCode);

    String getPayTypeName(String tradeCode);

    boolean supportsPayType(Context context, String tradeCode);

    /**
     * PayPresenter implements this, and only a PayResultInfo passed to onBankPaySuccess2 leads to
     * submission; any other type is logged.
     */
    interface PayCallback {
        void onBankPaySuccess2(int requestCode, IPayResult result);

        void onBankPayFail2(int requestCode, String errorMsg);
    }

    /**
     * DefaultPayOperationsFactory extends this and returns a fresh implementation from each
     * createOperations call.
     */
    abstract class PayOperationsFactory {
        public PayOperationsFactory() {
        }

        public abstract PayOperations createOperations();
    }
}
