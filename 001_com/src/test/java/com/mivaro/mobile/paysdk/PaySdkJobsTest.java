package com.mivaro.mobile.paysdk;

import static com.mivaro.mobile.paysdk.PayTestSupport.account;
import static com.mivaro.mobile.paysdk.PayTestSupport.find;
import static com.mivaro.mobile.paysdk.PayTestSupport.next;
import static com.mivaro.mobile.paysdk.PayTestSupport.open;
import static com.mivaro.mobile.paysdk.PayTestSupport.order;
import static com.mivaro.mobile.paysdk.PayTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.EditText;

import com.mivaro.mobile.paysdk.pay.R;
import com.mivaro.mobile.paysdk.pay.SNPay;
import com.mivaro.mobile.paysdk.pay.cashierpay.newActivity.NewPayEnteryActivity;
import com.mivaro.mobile.paysdk.pay.qpayfirst.QPayProtocolActivity;
import com.mivaro.mobile.paysdk.kernel.view.SecurityPasswordEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The pay SDK's jobs, from the app's start: SNPay.pay for an order, called as the SDK's caller does. */
@RunWith(RobolectricTestRunner.class)
public class PaySdkJobsTest {
    private final SNPay.SDKResult[] result = new SNPay.SDKResult[1];
    private Activity host;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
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
        host = PayTestSupport.login("13800000001", "pass1234");
        long balance = account("13800000001").get("balance").getAsLong();
        Activity cashier = payOrder("P20260001", "M20260001");

        find(cashier.getWindow().getDecorView(), SecurityPasswordEditText.class).getEditText().setText(account("13800000001").get("payPwd").getAsString());

        waitUntil(() -> result[0] != null);
        assertEquals(SNPay.SDKResult.SUCCESS, result[0]);
        assertEquals("paid", order("P20260001").get("status").getAsString());
        assertEquals(balance - 29900, account("13800000001").get("balance").getAsLong());
    }

    /** A quick-pay card that asks for an SMS check: the code sent to the phone confirms the payment. */
    @Test
    public void quickPayIsConfirmedWithTheSmsCode() {
        host = PayTestSupport.login("13800000001", "pass1234");
        Activity cashier = payOrder("P20260002", "M20260002");
        PayTestSupport.text(cashier.getWindow().getDecorView(), "招商银行").performClick();
        find(cashier.getWindow().getDecorView(), SecurityPasswordEditText.class).getEditText().setText(account("13800000001").get("payPwd").getAsString());

        Activity smsCheck = open(next(cashier));
        ((EditText) smsCheck.findViewById(R.id.epp_sms_code)).setText(PayTestSupport.sms("13800000001"));
        smsCheck.findViewById(R.id.next).performClick();

        waitUntil(() -> result[0] != null);
        assertEquals(SNPay.SDKResult.SUCCESS, result[0]);
        assertEquals("QA0001", order("P20260002").get("paidBy").getAsString());
    }

    /**
     * No card yet: the first card is added (bank, card type, holder, the protocol read and accepted),
     * the bank's signing page binds it and the order is paid with it.
     */
    @Test
    public void firstCardIsAddedWithItsProtocolAndPays() throws Exception {
        host = PayTestSupport.login("13800000002", "word5678");
        Activity first = payOrder("P20260003", "M20260003");
        PayTestSupport.text(first.getWindow().getDecorView(), "选择").performClick();
        Activity banks = open(next(first));
        ListView list = (ListView) banks.findViewById(R.id.quickadd_cardlist);
        shadowOf(list).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();

        banks.findViewById(R.id.cardsign_bank_debitcard).performClick();
        banks.findViewById(R.id.cardsign_bank_protocol).performClick();
        PopupWindow protocols = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        PayTestSupport.text(protocols.getContentView(), "快捷支付服务协议").performClick();
        Intent protocol = next(banks);
        assertEquals(QPayProtocolActivity.class.getName(), protocol.getComponent().getClassName());
        WebView page = find(open(protocol).getWindow().getDecorView(), WebView.class);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("epp/trade/protocol/quickPay.htm"));
        ((EditText) banks.findViewById(R.id.cardsign_bank_name_value)).setText("李新人");
        ((EditText) banks.findViewById(R.id.cardsign_bank_id_value)).setText("320102199202021234");
        banks.findViewById(R.id.cardsign_bank_submit).performClick();

        Activity bankPage = open(next(banks));
        // the browser posts the signing form the pay server handed over, then comes back
        String html = bankPage.getIntent().getStringExtra("htmlData");
        Matcher form = Pattern.compile("action=\"([^\"]+)\".*name=\"([^\"]+)\" value=\"([^\"]+)\"").matcher(html);
        assertTrue(form.find());
        HttpURLConnection bank = (HttpURLConnection) new URL(form.group(1)).openConnection();
        bank.setDoOutput(true);
        bank.getOutputStream().write((form.group(2) + "=" + form.group(3)).getBytes(StandardCharsets.UTF_8));
        assertEquals(200, bank.getResponseCode());
        WebView web = find(bankPage.getWindow().getDecorView(), WebView.class);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, bankPage.getIntent().getStringExtra("backUrl"));

        assertEquals(SNPay.SDKResult.SUCCESS, result[0]);
        assertEquals("paid", order("P20260003").get("status").getAsString());
        assertEquals(1, account("13800000002").getAsJsonArray("cards").size());
    }

    /** A payment the risk control flags opens the password change guide; declining it is recorded and the cashier follows. */
    @Test
    public void changeGuideIsDeclinedAndTheCashierFollows() {
        host = PayTestSupport.login("13800000001", "pass1234");
        Bundle params = new Bundle();
        params.putString("payOrderId", "P20260004");
        params.putStringArray("merchantOrderIds", new String[]{"M20260004"});
        SNPay.getInstance().pay(host, params, (r, pay) -> result[0] = r);
        Activity prepare = open(next(host));
        Activity guide = open(next(prepare));
        waitUntil(() -> guide.findViewById(com.mivaro.mobile.paysdk.kernel.R.id.paysdk_change_pwd_cancel) != null);
        guide.findViewById(com.mivaro.mobile.paysdk.kernel.R.id.paysdk_change_pwd_cancel).performClick();

        Intent cashier = next(prepare);
        assertEquals(NewPayEnteryActivity.class.getName(), cashier.getComponent().getClassName());
        String token = order("P20260004").get("operationTokenNo").getAsString();
        waitUntil(() -> PayTestSupport.payData().has("records")
                && PayTestSupport.payData().getAsJsonArray("records").toString().contains(token));
    }
}
