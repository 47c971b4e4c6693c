package com.mivaro.mobile.epa;

import static com.mivaro.mobile.paysdk.PayTestSupport.account;
import static com.mivaro.mobile.paysdk.PayTestSupport.find;
import static com.mivaro.mobile.paysdk.PayTestSupport.next;
import static com.mivaro.mobile.paysdk.PayTestSupport.open;
import static com.mivaro.mobile.paysdk.PayTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.EditText;

import com.mivaro.mobile.epa.fingerprintsdk.activity.FpMainActivity;
import com.mivaro.mobile.epa.fingerprintsdk.util.FpProxyUtils;
import com.mivaro.mobile.epa.fingerprintsdk.util.FpSessionInfo;
import com.mivaro.mobile.epa.fingerprintsdk.view.FpSimplePwdDialog;
import com.mivaro.mobile.paysdk.PayTestSupport;

import org.apache.http.client.CookieStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.util.ReflectionHelpers;

/** Fingerprint pay, from the app's start, opened and closed as a pay SDK does it: FpProxyUtils. */
@RunWith(RobolectricTestRunner.class)
public class FingerprintPayJobTest {

    /** Opening asks the pay password and the finger, the server keeps the device key; closing drops it. */
    @Test
    public void fingerprintPayIsOpenedAndClosed() {
        Application app = RuntimeEnvironment.getApplication();
        FingerprintManager fingerprints = (FingerprintManager) app.getSystemService(Context.FINGERPRINT_SERVICE);
        ShadowFingerprintManager sensor = Shadow.extract(fingerprints);
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        // as in a fresh process on this device: the kit that the application makes at its start sees the sensor
        ReflectionHelpers.setStaticField(FpProxyUtils.class, "instance", null);
        FpProxyUtils.getInstance().requestToken(null);
        Activity host = PayTestSupport.login("13800000001", "pass1234");
        CookieStore cookies = PayTestSupport.cookies();
        FpProxyUtils.OpenFpPayResult[] opened = new FpProxyUtils.OpenFpPayResult[1];
        waitUntil(() -> FpProxyUtils.getInstance().getAuthToken() != null && !FpProxyUtils.getInstance().getAuthToken().isEmpty());

        FpProxyUtils.getInstance().openFingerprintPay(FpProxyUtils.SourceType.SDK_ANDROID, "pay", host, cookies, "token",
                (result, message) -> opened[0] = result);
        open(next(host));
        waitUntil(() -> FpSimplePwdDialog.getInstance().getDialog() != null);
        find(FpSimplePwdDialog.getInstance().getDialog().getWindow().getDecorView(), EditText.class)
                .setText(account("13800000001").get("payPwd").getAsString());
        // the finger is laid on once the sensor is asked for it
        waitUntil(() -> {
            try {
                sensor.authenticationSucceeds();
            } catch (IllegalStateException notAskedYet) {
                return false;
            }
            return true;
        });
        waitUntil(() -> opened[0] != null);
        assertEquals(FpProxyUtils.OpenFpPayResult.SUCCESS, opened[0]);
        assertTrue(account("13800000001").has("fingerprintKey"));

        FpProxyUtils.CloseFpPayResult[] closed = new FpProxyUtils.CloseFpPayResult[1];
        FpProxyUtils.getInstance().verifyFingerprintPay(FpProxyUtils.SourceType.SDK_ANDROID, "pay", cookies, "token", false, "close",
                (result, message) -> closed[0] = result);
        waitUntil(() -> closed[0] != null);
        assertEquals(FpProxyUtils.CloseFpPayResult.SUCCESS, closed[0]);
        assertFalse(account("13800000001").has("fingerprintKey"));
    }

    /** Opened before any token was loaded: the kit loads it then and goes on to the pay password. */
    @Test
    public void fingerprintPayOpensBeforeTheTokenIsLoaded() {
        ShadowFingerprintManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.FINGERPRINT_SERVICE));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        Activity host = PayTestSupport.login("13800000001", "pass1234");
        // as in a fresh process whose host asked for no token at its start
        ReflectionHelpers.setStaticField(FpProxyUtils.class, "instance", null);
        ReflectionHelpers.setStaticField(FpSessionInfo.class, "clientInfo", null);
        FpProxyUtils.OpenFpPayResult[] opened = new FpProxyUtils.OpenFpPayResult[1];
        FpProxyUtils.getInstance().openFingerprintPay(FpProxyUtils.SourceType.SDK_ANDROID, "pay", host, PayTestSupport.cookies(), "token",
                (result, message) -> opened[0] = result);
        assertNull(opened[0]);
        assertEquals(FpMainActivity.class.getName(), next(host).getComponent().getClassName());
    }

    /** Closed on a device without a fingerprint sensor: the caller is told it failed. */
    @Test
    public void fingerprintPayCloseFailsWithoutASensor() {
        PayTestSupport.login("13800000001", "pass1234");
        // as in a fresh process on a device without a sensor
        ReflectionHelpers.setStaticField(FpProxyUtils.class, "instance", null);
        ReflectionHelpers.setStaticField(com.zenletra.sdk.b.a.class, "manager", null);
        FpProxyUtils.CloseFpPayResult[] closed = new FpProxyUtils.CloseFpPayResult[1];
        FpProxyUtils.getInstance().verifyFingerprintPay(FpProxyUtils.SourceType.SDK_ANDROID, "pay", PayTestSupport.cookies(), "token", false, "close",
                (result, message) -> closed[0] = result);
        assertEquals(FpProxyUtils.CloseFpPayResult.FAIL, closed[0]);
    }
}
