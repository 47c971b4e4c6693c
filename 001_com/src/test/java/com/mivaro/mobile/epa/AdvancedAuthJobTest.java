package com.mivaro.mobile.epa;

import static com.mivaro.mobile.paysdk.PayTestSupport.account;
import static com.mivaro.mobile.paysdk.PayTestSupport.next;
import static com.mivaro.mobile.paysdk.PayTestSupport.open;
import static com.mivaro.mobile.paysdk.PayTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.mivaro.mobile.advancedauth.R;
import com.mivaro.mobile.epa.advancedauth.authresult.AuthResultFragment;
import com.mivaro.mobile.epa.advancedauth.ui.AdvancedAuthEntry;
import com.mivaro.mobile.paysdk.PayTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Advanced authentication, from the app's start, as its caller starts it: AdvancedAuthEntry.startAdvancedAuth. */
@RunWith(RobolectricTestRunner.class)
public class AdvancedAuthJobTest {

    /** The ID card is captured and filed, the face checked, the authentication passes. */
    @Test
    public void advancedAuthenticationPassesWithIdCardAndFace() {
        Activity host = PayTestSupport.login("13800000001", "pass1234");
        AdvancedAuthEntry.INSTANCE.startAdvancedAuth(host, "ticket", AdvancedAuthEntry.SourceType.SDK_ANDROID, "7000000001",
                "upload-1", "auth-1", result -> { });
        Activity auth = open(next(host));

        waitUntil(() -> PayTestSupport.text(auth.getWindow().getDecorView(), "拍摄身份证") != null);
        PayTestSupport.text(auth.getWindow().getDecorView(), "拍摄身份证").performClick();
        waitUntil(() -> PayTestSupport.text(auth.getWindow().getDecorView(), "开始人脸识别") != null);
        PayTestSupport.text(auth.getWindow().getDecorView(), "开始人脸识别").performClick();

        waitUntil(() -> auth.getFragmentManager().findFragmentByTag("ADVANCEAUTHRESULT") instanceof AuthResultFragment);
        assertEquals("03", account("13800000001").get("authStatus").getAsString());
    }

    /** Back on the ID card screen asks the user to finish the upload instead of leaving. */
    @Test
    public void backOnTheIdCardScreenAsksToFinishTheUpload() {
        Activity host = PayTestSupport.login("13800000002", "word5678");
        AdvancedAuthEntry.INSTANCE.startAdvancedAuth(host, "ticket", AdvancedAuthEntry.SourceType.SDK_ANDROID, "7000000002",
                "upload-1", "auth-1", result -> { });
        Activity auth = open(next(host));
        waitUntil(() -> PayTestSupport.text(auth.getWindow().getDecorView(), "拍摄身份证") != null);

        auth.findViewById(R.id.btn_back).performClick();
        PayTestSupport.settle();

        assertFalse(auth.isFinishing());
        assertNotNull(auth.getFragmentManager().findFragmentByTag("CustomAlertDialog"));
    }
}
