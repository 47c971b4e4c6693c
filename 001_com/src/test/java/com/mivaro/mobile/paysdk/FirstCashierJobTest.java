package com.mivaro.mobile.paysdk;

import static com.mivaro.mobile.paysdk.PayTestSupport.account;
import static com.mivaro.mobile.paysdk.PayTestSupport.find;
import static com.mivaro.mobile.paysdk.PayTestSupport.login;
import static com.mivaro.mobile.paysdk.PayTestSupport.next;
import static com.mivaro.mobile.paysdk.PayTestSupport.open;
import static com.mivaro.mobile.paysdk.PayTestSupport.order;
import static com.mivaro.mobile.paysdk.PayTestSupport.settle;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;

import com.mivaro.mobile.paysdk.core.SNPay;
import com.mivaro.mobile.paysdk.kernel.view.SecurityPasswordEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
/** The first cashier (core.SNPay), from the app's start, as its caller calls it. */
public class FirstCashierJobTest {
    /** The checked channel pays the order with the pay password; leaving the success page ends with SUCCESS. */
    @Test
    public void firstCashierPaysWithTheCheckedChannel() {
        Activity host = login("13800000001", "pass1234");
        SNPay.SDKResult[] result = new SNPay.SDKResult[1];
        Bundle params = new Bundle();
        params.putString("payOrderId", "P20260005");
        SNPay.getInstance().pay(host, params, r -> result[0] = r);
        Activity prepare = open(next(host));
        Activity channel = open(next(prepare));
        settle();
        find(channel.getWindow().getDecorView(), SecurityPasswordEditText.class).getEditText().setText(account("13800000001").get("payPwd").getAsString());
        Activity success = open(next(channel));
        success.onBackPressed();
        assertEquals(SNPay.SDKResult.SUCCESS, result[0]);
        assertEquals("paid", order("P20260005").get("status").getAsString());
    }
}
