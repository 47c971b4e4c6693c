package com.mivaro.mobile.epa;

import static com.mivaro.mobile.paysdk.PayTestSupport.account;
import static com.mivaro.mobile.paysdk.PayTestSupport.next;
import static com.mivaro.mobile.paysdk.PayTestSupport.open;
import static com.mivaro.mobile.paysdk.PayTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.mivaro.mobile.epa.kits.view.CommEdit;
import com.mivaro.mobile.epa.paypwdmanager.PayPwdManager;
import com.mivaro.mobile.epa.paypwdmanager.R;
import com.mivaro.mobile.epa.paypwdmanager.model.PayPwdModel;
import com.mivaro.mobile.epa.paypwdmanager.view.PpmSimplePasswordEditText;
import com.mivaro.mobile.paysdk.PayTestSupport;

import org.apache.http.impl.client.BasicCookieStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The pay password manager's jobs, started as a pay SDK starts it: PayPwdManager.setPayPwd. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayPasswordJobsTest {
    private final PayPwdManager.SetPayPwdResult[] result = new PayPwdManager.SetPayPwdResult[1];

    private Activity start(String user, BasicCookieStore cookies, boolean reset) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PayPwdManager.getInstance().setPayPwd(null, PayPwdManager.SourceType.SDK_ANDROID, null, null, null, null, host,
                new PayPwdModel(null, null, null, user, null, null), cookies, (r, msg) -> result[0] = r, null, reset);
        Activity manager = open(next(host));
        return open(next(manager));
    }

    /** Types the new password twice; the set screen closes and hands its result back. */
    private void typeNewPassword(Activity caller, String password) {
        Intent setIntent = next(caller);
        Activity set = open(setIntent);
        PpmSimplePasswordEditText input = (PpmSimplePasswordEditText) set.findViewById(R.id.simple_pwd_edit);
        PayTestSupport.settle();
        input.getEditText().setText(password);
        input.getEditText().setText(password);
        waitUntil(set::isFinishing);
        shadowOf(caller).receiveResult(setIntent, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
    }

    /** A user without a pay password (on a trusted device) sets one. */
    @Test
    public void payPasswordIsSet() {
        BasicCookieStore cookies = PayTestSupport.login("13800000002", "word5678");
        Activity riskHome = start("13800000002", cookies, false);

        typeNewPassword(riskHome, "258013");

        assertEquals(PayPwdManager.SetPayPwdResult.SUCCESS, result[0]);
        assertEquals("258013", account("13800000002").get("payPwd").getAsString());
    }

    /** A forgotten password: the risk home offers the checks; the SMS check leads to the new password. */
    @Test
    public void payPasswordIsResetAfterTheSmsCheck() {
        BasicCookieStore cookies = PayTestSupport.login("13800000001", "pass1234");
        Activity riskHome = start("13800000001", cookies, true);
        ListView checks = (ListView) riskHome.findViewById(R.id.riskcheck_list);
        waitUntil(() -> checks.getCount() == 3);
        shadowOf(checks).performItemClick(0);

        Intent smsIntent = next(riskHome);
        Activity sms = open(smsIntent);
        ((CommEdit) sms.findViewById(R.id.mobile_no)).getEditText().setText("13800000001");
        sms.findViewById(R.id.get_sms).performClick();
        ((CommEdit) sms.findViewById(R.id.code_check)).getEditText().setText(PayTestSupport.sms("13800000001"));
        sms.findViewById(R.id.next_btn).performClick();
        typeNewPassword(sms, "680245");
        shadowOf(riskHome).receiveResult(smsIntent, shadowOf(sms).getResultCode(), shadowOf(sms).getResultIntent());

        assertTrue(sms.isFinishing() && riskHome.isFinishing());
        assertEquals("680245", account("13800000001").get("payPwd").getAsString());
    }
}
