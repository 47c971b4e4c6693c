package com.mivaro.mobile.pscassistant.workbench.store;

import static com.mivaro.mobile.pscassistant.workbench.store.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.RealWidgets;
import com.mivaro.mobile.pscassistant.StartFlow;
import com.mivaro.mobile.pscassistant.workbench.pay.ui.MSTPayScanActivity;
import com.mivaro.mobile.pscassistant.workbench.pay.ui.MSTScanPaySuccessActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Taking a customer's unpaid order's payment from the customer's purchases (my customers, details). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealWidgets.Tabs.class, RealWidgets.TabSpecs.class, RealWidgets.Spinners.class, RealWidgets.NoSdkSandbox.class})
public class PayJobsTest {
    @After
    public void closePages() {
        Screens.closePages();
    }

    /** The customer's code is scanned (a wrong code is refused first); the payment is polled until it is paid and the success page shows. */
    @Test
    public void scanCodePayment() {
        Activity details = purchases("陈先生", "13912345678");
        clickInDialog("扫码付");
        // the phone is on vibrate: the scanner plays no beep
        ((AudioManager) details.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        MSTPayScanActivity scan = StartFlow.next(details, MSTPayScanActivity.class);
        settle();
        // it takes the amount due after the order's discount
        waitFor(scan, "元 1499.00");
        // the camera reads a code that is no payment code: refused, the app offers to scan again
        scan.onDecodeSuccess(new Result("12345", null, null, BarcodeFormat.CODE_128), null);
        StartFlow.waitUntil(() -> dialogShows("收银失败"));
        clickInDialog("重新扫码");
        // the camera reads the customer's payment code
        scan.onDecodeSuccess(new Result("283456789012345678", null, null, BarcodeFormat.CODE_128), null);
        MSTScanPaySuccessActivity success = StartFlow.next(scan, MSTScanPaySuccessActivity.class);
        assertEquals("支付成功", toast());
        assertEquals("10001004", success.getIntent().getStringExtra("orderCode"));
        // done: back on the customer's purchases, the paid order's detail names its pay way
        success.findViewById(R.id.tv_scan_pay_done).performClick();
        clickText(details, "电热水器 60升");
        Activity detail = follow(details);
        waitFor(detail, "已支付");
        assertEquals("扫码付", ((TextView) view(detail, R.id.tv_order_detail_pay_mode)).getText().toString());
    }

    /**
     * On a cash register, a payment taken elsewhere is appended to the order: the form needs its details, then the order is
     * paid and the success page prints the customer stub, and on 打印小票 the receipt again.
     */
    @Test
    public void appendPayment() throws Exception {
        File paper = File.createTempFile("pos-printer", ".txt");
        paper.deleteOnExit();
        System.setProperty("pos.printer.file", paper.getPath());
        StartFlow.cashRegister();
        Activity details = purchases("刘女士", "13887654321");
        clickInDialog("补录");
        Activity append = follow(details);
        waitFor(append, "¥3899.00");
        click(append, R.id.btn_commit);
        assertEquals(append.getString(R.string.please_input_complete), toast());

        click(append, R.id.ll_append_pay_type);
        clickInDialog("微信");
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
        // the 收款成功 page: the order, its goods, the consignee and the pay way
        Activity success = follow(append);
        waitFor(success, "10001005");
        assertTrue(shows(success, "4K 电视 65 英寸"));
        assertTrue(shows(success, "刘女士"));
        assertTrue(shows(success, "江苏省南京市玄武区孝陵卫街道卫岗路8号"));
        assertTrue(shows(success, "¥3899.00(微信)"));
        assertEquals("微信", ((TextView) view(success, R.id.tv_order_detail_pay_mode)).getText().toString());
        // the customer stub on the cash register's printer: the store, the order, its goods, the amount, the pay way, the cashier
        StartFlow.waitUntil(() -> paper.length() > 0);
        String stub = new String(Files.readAllBytes(paper.toPath()), StandardCharsets.UTF_8);
        for (String text : new String[]{"南京新街口店", "顾客存根", "10001005", "4K 电视 65 英寸", "3899.00", "微信", "收银员：王店长"}) {
            assertTrue(stub, stub.contains(text));
        }
        // 打印小票 prints the receipt again, marked 补打
        click(success, R.id.tv_print_ticket);
        StartFlow.waitUntil(() -> paper.length() > stub.getBytes(StandardCharsets.UTF_8).length);
        String copy = new String(Files.readAllBytes(paper.toPath()), StandardCharsets.UTF_8).substring(stub.length());
        assertTrue(copy, copy.contains("补打") && copy.contains("南京新街口店") && copy.contains("10001005"));
    }

    /** Logs in, opens the customer's purchases and taps the order's pay button: the pay ways show. */
    private Activity purchases(String customer, String phone) {
        Activity list = openMenu("我的顾客");
        waitFor(list, customer);
        clickText(list, customer);
        Activity details = follow(list);
        ((ViewPager) details.findViewById(R.id.vp_customer_info_details)).setCurrentItem(3);
        settle();
        waitFor(details, "顾客手机：" + phone);
        click(details, R.id.tv_order_pay);
        return details;
    }
}
