package com.mivaro.mobile.rechargepaysdk;

import static com.mivaro.mobile.paysdk.PayTestSupport.account;
import static com.mivaro.mobile.paysdk.PayTestSupport.find;
import static com.mivaro.mobile.paysdk.PayTestSupport.next;
import static com.mivaro.mobile.paysdk.PayTestSupport.open;
import static com.mivaro.mobile.paysdk.PayTestSupport.order;
import static com.mivaro.mobile.paysdk.PayTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.mivaro.mobile.paysdk.PayTestSupport;
import com.mivaro.mobile.paysdk.kernel.view.SecurityPasswordEditText;
import com.mivaro.mobile.rechargepaysdk.pay.CashierApplication;
import com.mivaro.mobile.rechargepaysdk.pay.SNRechargePay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The recharge SDK as a host calls it: SNRechargePay.pay for a recharge order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RechargeJobTest {

    /** The default card pays the recharge with the pay password and its SMS code; the balance grows by it. */
    @Test
    public void rechargeIsPaidByCardAndToppedUp() {
        CashierApplication.setCookies(PayTestSupport.login("13800000001", "pass1234"));
        long balance = account("13800000001").get("balance").getAsLong();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SNRechargePay.SDKResult[] result = new SNRechargePay.SDKResult[1];
        Bundle params = new Bundle();
        params.putString("payOrderId", "R20260001");
        SNRechargePay.getInstance().pay(host, params, r -> result[0] = r);

        Activity cashier = open(next(host));
        PayTestSupport.settle();
        find(cashier.getWindow().getDecorView(), SecurityPasswordEditText.class).getEditText()
                .setText(account("13800000001").get("payPwd").getAsString());
        Activity sms = open(next(cashier));
        View root = sms.getWindow().getDecorView();
        ((EditText) root.findViewWithTag("sms_code")).setText(PayTestSupport.sms("13800000001"));
        root.findViewWithTag("next").performClick();

        waitUntil(() -> result[0] != null);
        assertEquals(SNRechargePay.SDKResult.SUCCESS, result[0]);
        assertEquals("paid", order("R20260001").get("status").getAsString());
        assertEquals(balance + 20000, account("13800000001").get("balance").getAsLong());
    }
}
