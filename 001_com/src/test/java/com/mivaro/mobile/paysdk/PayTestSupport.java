package com.mivaro.mobile.paysdk;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mivaro.mobile.epa.NetworkKits.net.cookie.CookieStoreHolder;
import com.mivaro.mobile.pscassistant.StartFlow;
import com.mivaro.mobile.pscassistant.base.entrance.ui.MainActivity;

import org.apache.http.client.CookieStore;
import org.apache.http.impl.client.BasicCookieStore;
import org.robolectric.Robolectric;

import java.net.InetAddress;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.backend.Backend;

/**
 * What the pay job tests share: the app's start up to its main page (the host hands the login
 * cookies to the pay SDKs), and waiting for answers.
 */
public final class PayTestSupport {
    private PayTestSupport() {
    }

    public static String base() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + Backend.start().port() + "/";
    }

    /**
     * Starts the app and logs the user in (StartFlow); the main page it lands on, from which the
     * SDKs' entries are called. The host has handed its login cookies to the pay SDKs by then.
     */
    public static MainActivity login(String user, String password) {
        // a fresh process: the SDKs hold no cookies of another test's login
        CookieStoreHolder.setCookieStore(new BasicCookieStore());
        MainActivity main = StartFlow.loginToMain(user, password);
        assertFalse("the host handed no login cookies to the pay SDKs", cookies().getCookies().isEmpty());
        // what the main page started on its own (none of the SDKs' screens)
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        return main;
    }

    /** The login cookies the host handed to the pay SDKs. */
    public static CookieStore cookies() {
        return CookieStoreHolder.getCookieStore();
    }

    /** Runs the main looper until the condition holds (network answers come from other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        StartFlow.waitUntil(condition);
    }

    /** Lets pending answers arrive (for steps that show nothing to wait for). */
    public static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The next screen the activity started, once it did. */
    public static Intent next(Activity activity) {
        return StartFlow.nextIntent(activity);
    }

    /** Starts the screen of an intent (up to resumed). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown view whose text contains the given text. */
    public static TextView text(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The pay servers' data (accounts, orders, SMS codes sent). */
    public static JsonObject payData() {
        return Backend.start().store().data("pay");
    }

    public static JsonObject account(String user) {
        for (JsonElement e : payData().getAsJsonArray("accounts")) {
            if (user.equals(e.getAsJsonObject().get("username").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public static JsonObject order(String payOrderId) {
        for (JsonElement e : payData().getAsJsonArray("payOrders")) {
            if (payOrderId.equals(e.getAsJsonObject().get("payOrderId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The SMS code last sent to the phone. */
    public static String sms(String phone) {
        waitUntil(() -> payData().has("sms") && payData().getAsJsonObject("sms").has(phone));
        return payData().getAsJsonObject("sms").get(phone).getAsString();
    }
}
