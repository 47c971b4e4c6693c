package com.mivaro.mobile.pscassistant.workbench.store;

import static com.mivaro.mobile.pscassistant.workbench.store.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.support.v4.view.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.RealWidgets;
import com.mivaro.mobile.pscassistant.StartFlow;
import com.mivaro.mobile.pscassistant.workbench.pay.ui.MSTPayScanActivity;
import com.mivaro.mobile.pscassistant.workbench.pay.ui.MSTScanPaySuccessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.backend.Backend;

/** Taking a customer's unpaid order's payment from the customer's purchases (my customers, details). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealWidgets.Tabs.class, RealWidgets.TabSpecs.class, RealWidgets.Spinners.class, RealWidgets.NoSdkSandbox.class})
public class PayJobsTest {
    @After
    public void closePages() {
        Screens.closePages();
    }

    private JsonObject order;

    /** An unpaid order of the customer 陈先生 in the order data. */
    @Before
    public void unpaidOrder() {
        JsonArray orders = Backend.start().store().data("07-workbench-orders").getAsJsonArray("orders");
        order = orders.get(0).getAsJsonObject().deepCopy();
        order.addProperty("orderCode", "2026" + String.valueOf(System.nanoTime()).substring(0, 6));
        order.addProperty("storeCode", "7610");
        order.addProperty("buyerName", "陈先生");
        order.addProperty("buyerPhone", "13912345678");
        order.addProperty("userCode", "");
        orders.add(order);
    }

    @After
    public void removeOrder() {
        Backend.start().store().data("07-workbench-orders").getAsJsonArray("orders").remove(order);
    }

    /** The customer's code is scanned (a wrong code is refused first); the payment is polled until it is paid and the success page shows. */
    @Test
    public void scanCodePayment() {
        Activity details = purchases();
        clickInDialog("扫码付");
        // the phone is on vibrate: the scanner plays no beep
        ((AudioManager) details.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        MSTPayScanActivity scan = StartFlow.next(details, MSTPayScanActivity.class);
        settle();
        // the camera reads a code that is no payment code: refused, the app offers to scan again
        scan.onDecodeSuccess(new Result("12345", null, null, BarcodeFormat.CODE_128), null);
        StartFlow.waitUntil(() -> dialogShows("收银失败"));
        clickInDialog("重新扫码");
        // the camera reads the customer's payment code
        scan.onDecodeSuccess(new Result("283456789012345678", null, null, BarcodeFormat.CODE_128), null);
        MSTScanPaySuccessActivity success = StartFlow.next(scan, MSTScanPaySuccessActivity.class);
        assertEquals("支付成功", toast());
        assertEquals("1", order.get("payState").getAsString());
        assertTrue(success.getIntent().getStringExtra("orderCode").equals(order.get("orderCode").getAsString()));
    }

    /** On a cash register, a payment taken elsewhere is appended to the order: the form needs its details, then the order is paid. */
    @Test
    public void appendPayment() {
        StartFlow.cashRegister();
        Activity details = purchases();
        clickInDialog("补录");
        Activity append = follow(details);
        waitFor(append, "¥3299.00");
        click(append, R.id.btn_commit);
        assertEquals(append.getString(R.string.please_input_complete), toast());

        click(append, R.id.ll_append_pay_type);
        clickInDialog("支付宝");
        type(append, R.id.et_merchant_id, "M7610001");
        type(append, R.id.et_trans_id, "T20261215001");
        type(append, R.id.et_refs_id, "R20261215001");
        click(append, R.id.trans_date);
        clickText(append, append.getString(R.string.confirm));
        click(append, R.id.trans_time);
        clickText(append, append.getString(R.string.confirm));
        click(append, R.id.btn_commit);
        StartFlow.waitUntil(append::isFinishing);
        assertEquals(append.getString(R.string.pay_success), toast());
        assertEquals("1", order.get("payState").getAsString());
    }

    /** Logs in, opens the customer's purchases and taps the order's pay button: the pay ways show. */
    private Activity purchases() {
        Activity list = openMenu("我的顾客");
        waitFor(list, "陈先生");
        clickText(list, "陈先生");
        Activity details = follow(list);
        ((ViewPager) details.findViewById(R.id.vp_customer_info_details)).setCurrentItem(3);
        settle();
        waitFor(details, "顾客手机：13912345678");
        click(details, R.id.tv_order_pay);
        return details;
    }
}
