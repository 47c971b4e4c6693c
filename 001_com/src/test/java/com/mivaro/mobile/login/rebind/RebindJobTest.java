package com.mivaro.mobile.login.rebind;

import static com.mivaro.mobile.paysdk.PayTestSupport.next;
import static com.mivaro.mobile.paysdk.PayTestSupport.open;
import static com.mivaro.mobile.paysdk.PayTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mivaro.mobile.login.R;
import com.mivaro.mobile.login.common.ui.LoginActivity;
import com.mivaro.mobile.login.rebind.ui.RebindVerifyPhoneActivity;
import com.mivaro.mobile.paysdk.PayTestSupport;
import com.mivaro.mobile.pscassistant.StartFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stub.backend.Backend;

/**
 * Rebind of a login phone: its new holder proves the phone by SMS, sees the old account, gives his
 * name and sets a password; the phone then logs in to his new account. Nothing in the app starts the
 * first page (the registration page that finds the phone taken is not in the first commit): it is
 * started from the app's login page as that page would.
 */
@RunWith(RobolectricTestRunner.class)
public class RebindJobTest {
    /** The old holder's phone: this test's own, as the rebind takes it from his account. */
    private static final String PHONE = "13900000009";

    @Test
    public void newHolderOfThePhoneRegistersItUnderHisName() {
        JsonObject old = new JsonObject();
        old.addProperty("username", PHONE);
        old.addProperty("password", "old1234");
        old.addProperty("custno", "7000000009");
        old.addProperty("userName", "王原主");
        old.add("stores", new JsonArray());
        synchronized (accounts()) {
            accounts().add(old);
        }

        // the new holder, at the app's login page, is sent to the rebind as the registration page would
        Activity start = StartFlow.toLogin();
        start.startActivity(new Intent(start, RebindVerifyPhoneActivity.class).putExtra("mAccount", PHONE));
        Activity verifyPhone = open(next(start));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91));
        verifyPhone.findViewById(R.id.get_phone_check_code_again_register).performClick();
        String code = PayTestSupport.sms(PHONE);
        EditText codeInput = (EditText) verifyPhone.findViewById(R.id.check_code_input);
        codeInput.setText(code.equals("000000") ? "111111" : "000000");
        verifyPhone.findViewById(R.id.btn_ok).performClick();
        String wrong = verifyPhone.getString(R.string.rebind_verify_code_srsapp1002);
        waitUntil(() -> wrong.equals(ShadowToast.getTextOfLatestToast()));
        codeInput.setText(code);
        verifyPhone.findViewById(R.id.btn_ok).performClick();

        Activity oldInfo = open(next(verifyPhone));
        TextView nickName = (TextView) oldInfo.findViewById(R.id.tv_old_nick_name);
        waitUntil(() -> "王**".equals(nickName.getText().toString()));
        oldInfo.findViewById(R.id.btn_notme_register).performClick();
        Activity fillInfo = open(next(oldInfo));
        ((EditText) fillInfo.findViewById(R.id.name)).setText("赵新主");
        ((EditText) fillInfo.findViewById(R.id.identity_card)).setText("320102199001011232");
        fillInfo.findViewById(R.id.btn_ok).performClick();
        Activity setPassword = open(next(fillInfo));
        ((EditText) setPassword.findViewById(R.id.password)).setText("new5678");
        setPassword.findViewById(R.id.btn_ok).performClick();

        Activity login = open(next(setPassword));
        assertEquals(LoginActivity.class, login.getClass());
        assertEquals(PHONE + "#7000000009", old.get("username").getAsString());
        login.getWindow().getDecorView().findViewWithTag("login").performClick();
        waitUntil(login::isFinishing);
        assertEquals("赵新主", account(PHONE).get("userName").getAsString());
    }

    private static JsonArray accounts() {
        return Backend.start().store().data("core").getAsJsonArray("accounts");
    }

    private static JsonObject account(String username) {
        for (JsonElement e : accounts()) {
            if (username.equals(e.getAsJsonObject().get("username").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
