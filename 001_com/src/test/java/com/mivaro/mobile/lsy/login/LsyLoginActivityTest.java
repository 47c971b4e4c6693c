package com.mivaro.mobile.lsy.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.ebuy.snsdk.net.SuningCaller;
import com.mivaro.mobile.lsy.base.service.user.account.LsyAccountService;
import com.mivaro.mobile.lsy.login.ui.LsyLoginActivity;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.service.ebuy.config.SuningUrl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Backend;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LsyLoginActivityTest {

    @Before
    public void setUp() {
        SuningSP.init(RuntimeEnvironment.getApplication());
        SuningUrl.initLocal("http://127.0.0.1:" + Backend.start().port() + "/");
        SuningCaller.getInstance().removeAllCookies();
    }

    private LsyLoginActivity login(String account, String password, boolean agree) throws InterruptedException {
        LsyLoginActivity activity = Robolectric.buildActivity(LsyLoginActivity.class, new Intent()).setup().get();
        ((EditText) activity.findViewById(R.id.et_lsy_login_account)).setText(account);
        ((EditText) activity.findViewById(R.id.et_lsy_login_password)).setText(password);
        ((CheckBox) activity.findViewById(R.id.cb_lsy_login_protocol)).setChecked(agree);
        activity.findViewById(R.id.btn_lsy_login).performClick();
        for (int i = 0; i < 300 && !activity.isFinishing() && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /** Account login, then the employee login with the session: the account is kept and the app starts over from its launcher. */
    @Test
    public void staffLogsInAndTheAppStartsOver() throws Exception {
        LsyLoginActivity activity = login("13800000001", "pass1234", true);
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.mivaro.mobile.pscassistant.base.splash.ui.InitialActivity", next.getComponent().getClassName());
        LsyAccountService.Account account = LsyAccountService.getInstance().getAccount();
        assertEquals("7000000001", account.getCustNo());
        assertEquals("S0001", account.getEmployeeStore());
        assertEquals("C01", LsyAccountService.getChannelTemplet().getChannelCode());
        assertEquals("13800000001", SuningSP.getInstance().getPreferencesVal("yglogonAccount", ""));
    }

    /** A wrong password, a missing agreement and an account without stores each keep the user on the login page. */
    @Test
    public void refusedLoginsStayOnThePage() throws Exception {
        LsyLoginActivity activity = login("13800000001", "wrong", true);
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ShadowToast.reset();
        activity = login("13800000001", "pass1234", false);
        assertEquals(activity.getString(R.string.lsy_login_protocol_unchecked), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        activity = login("13800000005", "word9012", true);
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.lsy_login_need_info), ShadowToast.getTextOfLatestToast());
    }
}
