package com.mivaro.mobile.paysdk;

import static com.mivaro.mobile.paysdk.PayTestSupport.account;
import static com.mivaro.mobile.paysdk.PayTestSupport.find;
import static com.mivaro.mobile.paysdk.PayTestSupport.next;
import static com.mivaro.mobile.paysdk.PayTestSupport.open;
import static com.mivaro.mobile.paysdk.PayTestSupport.order;
import static com.mivaro.mobile.paysdk.PayTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.mivaro.mobile.paysdk.pay.SNPay;
import com.mivaro.mobile.paysdk.kernel.view.SecurityPasswordEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The pay SDK's jobs as the host calls them: SNPay.pay for an order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaySdkJobsTest {
    private final SNPay.SDKResult[] result = new SNPay.SDKResult[1];
    private Activity host;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Activity payOrder(String payOrderId, String merchantOrderId) {
        Bundle params = new Bundle();
        params.putString("payOrderId", payOrderId);
        params.putStringArray("merchantOrderIds", new String[]{merchantOrderId});
        params.putString("orderType", "01");
        SNPay.getInstance().pay(host, params, (r, pay) -> result[0] = r);
        Activity prepare = open(next(host));
        return open(next(prepare));
    }

    /** The cashier shows the order; the checked channel (the balance) pays it with the pay password. */
    @Test
    public void cashierPaysTheOrderWithTheChosenChannel() {
        PayTestSupport.login("13800000001", "pass1234");
        long balance = account("13800000001").get("balance").getAsLong();
        Activity cashier = payOrder("P20260001", "M20260001");

        find(cashier.getWindow().getDecorView(), SecurityPasswordEditText.class).getEditText().setText("135790");

        waitUntil(() -> result[0] != null);
        assertEquals(SNPay.SDKResult.SUCCESS, result[0]);
        assertEquals("paid", order("P20260001").get("status").getAsString());
        assertEquals(balance - 29900, account("13800000001").get("balance").getAsLong());
    }
}
