package com.mivaro.mobile.epa;

import static com.mivaro.mobile.paysdk.PayTestSupport.account;
import static com.mivaro.mobile.paysdk.PayTestSupport.next;
import static com.mivaro.mobile.paysdk.PayTestSupport.open;
import static com.mivaro.mobile.paysdk.PayTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.mivaro.mobile.epa.kits.view.CommEdit;
import com.mivaro.mobile.epa.paypwdmanager.PayPwdManager;
import com.mivaro.mobile.epa.paypwdmanager.R;
import com.mivaro.mobile.epa.paypwdmanager.model.PayPwdModel;
import com.mivaro.mobile.epa.paypwdmanager.view.PpmSimplePasswordEditText;
import com.mivaro.mobile.paysdk.PayTestSupport;
import com.mivaro.mobile.paysdk.pay.SNPay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pay password manager's jobs, from the app's start, as a pay SDK starts it: PayPwdManager.setPayPwd. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordJobsTest {
    private final PayPwdManager.SetPayPwdResult[] result = new PayPwdManager.SetPayPwdResult[1];

    private Activity start(String user, String password, boolean reset) {
        Activity host = PayTestSupport.login(user, password);
        PayPwdManager.getInstance().setPayPwd(null, PayPwdManager.SourceType.SDK_ANDROID, null, null, null, null, host,
                new PayPwdModel(null, user, null, user, null, null), PayTestSupport.cookies(), (r, msg) -> result[0] = r, null, reset);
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
        Activity riskHome = start("13800000002", "word5678", false);

        typeNewPassword(riskHome, "258013");

        assertEquals(PayPwdManager.SetPayPwdResult.SUCCESS, result[0]);
        assertEquals("258013", account("13800000002").get("payPwd").getAsString());
    }

    /**
     * A forgotten password, from the cashier: the change guide of a flagged payment opens the reset,
     * whose risk home offers the checks; the SMS check leads to the new password.
     */
    @Test
    public void payPasswordIsResetAfterTheSmsCheck() {
        Activity host = PayTestSupport.login("13800000001", "pass1234");
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Bundle params = new Bundle();
        params.putString("payOrderId", "P20260006");
        params.putStringArray("merchantOrderIds", new String[]{"M20260006"});
        SNPay.getInstance().pay(host, params, (r, pay) -> { });
        Activity guide = open(next(open(next(host))));
        int change = com.mivaro.mobile.paysdk.kernel.R.id.paysdk_change_pwd_submit;
        waitUntil(() -> guide.findViewById(change) != null);
        guide.findViewById(change).performClick();
        Activity riskHome = open(next(open(next(guide))));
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

    /**
     * The ID check: the card is scanned and filed, the face captured, the new password typed; it is
     * set by the face check, and each screen hands its result back to the risk home, which closes.
     */
    @Test
    public void payPasswordIsResetAfterTheIdAndFaceChecks() {
        Activity riskHome = start("13800000001", "pass1234", true);
        ListView checks = (ListView) riskHome.findViewById(R.id.riskcheck_list);
        waitUntil(() -> checks.getCount() == 3);
        shadowOf(checks).performItemClick(1);

        Intent guideIntent = next(riskHome);
        Activity guide = open(guideIntent);
        guide.findViewById(R.id.shoot_btn).performClick();
        Intent cardIntent = next(guide);
        Activity card = open(cardIntent);
        card.findViewById(R.id.confirm_btn).performClick();
        Intent faceIntent = next(card);
        Activity face = open(faceIntent);
        face.findViewById(R.id.confirm).performClick();
        typeNewPassword(face, "362514");
        Intent doneIntent = next(face);
        Activity done = open(doneIntent);
        done.findViewById(R.id.submit_success__btn).performClick();

        assertEquals(PayPwdManager.SetPayPwdResult.SUCCESS, result[0]);
        assertEquals("362514", account("13800000001").get("payPwd").getAsString());
        Activity[] screens = {riskHome, guide, card, face, done};
        Intent[] started = {guideIntent, cardIntent, faceIntent, doneIntent};
        for (int i = started.length - 1; i >= 0; i--) {
            shadowOf(screens[i]).receiveResult(started[i], shadowOf(screens[i + 1]).getResultCode(), shadowOf(screens[i + 1]).getResultIntent());
        }
        assertTrue(riskHome.isFinishing());
    }

    /** The manual review chosen: its screen names the account whose application waits, and leaves with a cancel. */
    @Test
    public void manualReviewShowsThePendingApplication() {
        Activity riskHome = start("13800000001", "pass1234", true);
        ListView checks = (ListView) riskHome.findViewById(R.id.riskcheck_list);
        waitUntil(() -> checks.getCount() == 3);
        shadowOf(checks).performItemClick(2);

        Activity review = open(next(riskHome));
        assertEquals("您的账号138****0001\n有未完成的申请单，请耐心等待",
                ((TextView) review.findViewById(R.id.manual_review_account_tips)).getText().toString());
        review.findViewById(R.id.manual_review_confirm_btn).performClick();
        assertTrue(review.isFinishing());
        assertEquals(PayPwdManager.SetPayPwdResult.CANCEL, result[0]);
    }
}
