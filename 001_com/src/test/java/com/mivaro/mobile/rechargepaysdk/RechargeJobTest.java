package com.mivaro.mobile.rechargepaysdk;

import static com.mivaro.mobile.paysdk.PayTestSupport.account;
import static com.mivaro.mobile.paysdk.PayTestSupport.find;
import static com.mivaro.mobile.paysdk.PayTestSupport.next;
import static com.mivaro.mobile.paysdk.PayTestSupport.open;
import static com.mivaro.mobile.paysdk.PayTestSupport.order;
import static com.mivaro.mobile.paysdk.PayTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.mivaro.mobile.paysdk.PayTestSupport;
import com.mivaro.mobile.paysdk.kernel.view.SecurityPasswordEditText;
import com.mivaro.mobile.rechargepaysdk.pay.SNRechargePay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The recharge SDK, from the app's start, as its caller calls it: SNRechargePay.pay for a recharge order. */
@RunWith(RobolectricTestRunner.class)
public class RechargeJobTest {

    /** The default card pays the recharge with the pay password and its SMS code; the balance grows by it. */
    @Test
    public void rechargeIsPaidByCardAndToppedUp() {
        Activity host = PayTestSupport.login("13800000001", "pass1234");
        long balance = account("13800000001").get("balance").getAsLong();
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
