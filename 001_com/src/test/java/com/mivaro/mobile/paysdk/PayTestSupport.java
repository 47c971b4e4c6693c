package com.mivaro.mobile.paysdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.ebuy.snsdk.net.SuningCaller;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.service.ebuy.config.SuningUrl;
import com.mivaro.service.ebuy.service.user.UserService;
import com.mivaro.service.ebuy.service.user.task.LoginTask;

import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpCookie;
import java.net.InetAddress;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.backend.Backend;

/**
 * What the pay job tests share: the app pointed at the backend stand-in the way the host does it
 * (UrlConfig's "local" environment), a login through the passport SDK with its cookies handed to the
 * pay SDKs as the host's synPayCookie does, and waiting for answers.
 */
public final class PayTestSupport {
    private PayTestSupport() {
    }

    public static String base() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + Backend.start().port() + "/";
    }

    /** Logs the user in and hands the login cookies to the pay SDKs; returns them. */
    public static BasicCookieStore login(String user, String password) {
        Application app = RuntimeEnvironment.getApplication();
        UrlConfig.LOCAL_BASE = base();
        UrlConfig.initEnvironment("local");
        SuningSP.init(app);
        SuningUrl.initLocal(base());
        SuningCaller.getInstance().removeAllCookies();
        final Boolean[] done = new Boolean[1];
        new UserService().login(new LoginTask(user, password, "", "", "uuid"), (success, bundle) -> done[0] = success);
        waitUntil(() -> done[0] != null);
        assertTrue("login of " + user, done[0]);
        BasicCookieStore store = new BasicCookieStore();
        for (HttpCookie cookie : SuningCaller.getInstance().getCookies()) {
            store.addCookie(new BasicClientCookie(cookie.getName(), cookie.getValue()));
        }
        com.mivaro.mobile.paysdk.pay.CashierApplication.setCookies(store);
        com.mivaro.mobile.transfersdk.pay.CashierApplication.setCookies(store);
        return store;
    }

    /** Runs the main looper until the condition holds (network answers come from other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        boolean held = condition.getAsBoolean();
        for (int i = 0; i < 1000 && !held; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            held = condition.getAsBoolean();
        }
        assertTrue("timed out", held);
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
        final Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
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
        return Backend.start().store().data("09-pay");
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
