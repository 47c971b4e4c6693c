package com.mivaro.mobile.pscassistant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.mivaro.mobile.lsy.login.ui.LsyLoginActivity;
import com.mivaro.mobile.pscassistant.base.entrance.ui.MainActivity;
import com.mivaro.mobile.pscassistant.base.guide.ui.GuideActivity;
import com.mivaro.mobile.pscassistant.base.permission.AppPermissionActivity;
import com.mivaro.mobile.pscassistant.base.splash.ui.InitialActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import com.mivaro.mobile.ebuy.snsdk.net.SuningCaller;

import stub.backend.Backend;

/**
 * The app's start under Robolectric, for the job tests of every part: starts the backend stand-in,
 * launches InitialActivity as the launcher does and follows the app's own navigation (permission
 * page, guide, login page, splash again) to MainActivity. Call it from a test run by
 * RobolectricTestRunner with the app's own application (no {@code @Config(application = ...)}).
 * Tests that use the tab bar, the home tab's banner or the study tab also give the test
 * {@code @Config(shadows = {RealWidgets.Tabs.class, RealWidgets.TabSpecs.class,
 * RealWidgets.Spinners.class, RealWidgets.NoSdkSandbox.class})} (see RealWidgets).
 * Run with -Dbackend.port=N to keep clear of other runs on this machine: the app is pointed there.
 */
public final class StartFlow {
    /** An account of the stand-in's data (stubs/backend/data/core.json, host.json) with stores. */
    public static final String ACCOUNT = "13800000001";
    public static final String PASSWORD = "pass1234";

    private static final long TIMEOUT_MS = 15000;
    private static final int MAX_STEPS = 12;

    private StartFlow() {
    }

    /** Clean install, first start: splash ... login with {@link #ACCOUNT} ... MainActivity. */
    public static MainActivity loginToMain() {
        return loginToMain(ACCOUNT, PASSWORD);
    }

    public static MainActivity loginToMain(String account, String password) {
        return startUntil(MainActivity.class, account, password);
    }

    /** Clean install, first start, up to the login page (for tests of the login itself). */
    public static LsyLoginActivity toLogin() {
        return startUntil(LsyLoginActivity.class, ACCOUNT, PASSWORD);
    }

    /**
     * Launches the app and follows its start until a {@code type} shows: the permission page is
     * answered, the guide read to its end, the login page filled with the account given.
     */
    public static <T extends Activity> T startUntil(Class<T> type, String account, String password) {
        Activity current = launch();
        Activity caller = null;
        Intent started = null;
        boolean guideShown = false;
        for (int step = 0; step < MAX_STEPS && !type.isInstance(current); step++) {
            if (current instanceof GuideActivity) {
                if (guideShown) {
                    throw new AssertionError("the guide shows a second time in one start");
                }
                guideShown = true;
                // started for a result: read to the end, closed with its button, the result handed back
                ViewPager pager = (ViewPager) current.findViewById(R.id.vp_guide);
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                current.findViewById(R.id.tv_guide_start).performClick();
                shadowOf(caller).receiveResult(started, shadowOf(current).getResultCode(), shadowOf(current).getResultIntent());
                current = caller;
                continue;
            }
            if (current instanceof LsyLoginActivity) {
                LsyLoginActivity login = (LsyLoginActivity) current;
                submitLogin(login, account, password);
                if (!login.isFinishing()) {
                    throw new AssertionError("login refused: " + ShadowToast.getTextOfLatestToast());
                }
            } else if (current instanceof AppPermissionActivity) {
                answerPermissions((AppPermissionActivity) current);
            }
            caller = current;
            started = nextIntent(current);
            current = bringUp(current, started);
        }
        if (!type.isInstance(current)) {
            throw new AssertionError("no " + type.getSimpleName() + " after " + MAX_STEPS + " screens, at " + current);
        }
        return type.cast(current);
    }

    /** The launcher's start: the backend stand-in, then InitialActivity from the launch intent. */
    public static InitialActivity launch() {
        pointAt(Backend.start());
        // a clean install holds no session: cookies another test's login left in the shared caller go
        SuningCaller.getInstance().removeAllCookies();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        return Robolectric.buildActivity(InitialActivity.class, intent).setup().get();
    }

    /**
     * Points the app's environment at the running stand-in when it listens elsewhere than the
     * manifest's ENV_BACKEND says (another port through -Dbackend.port): the setting is changed and
     * handed on as the application does at its start.
     */
    private static void pointAt(Backend backend) {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        String base = "http://127.0.0.1:" + backend.port() + "/";
        if (!base.equals(info.metaData.getString("ENV_BACKEND"))) {
            info.metaData.putString("ENV_BACKEND", base);
            SuningApplication.getInstance().invokeEnv(info.metaData.getString("ENV_SERVICE"), info.metaData.getString("ENV_CLIENT"));
        }
    }

    /**
     * Waits for the next activity that the app starts (from {@code from} or anything it left running),
     * checks that it is a {@code type} and brings it up.
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = nextIntent(from);
        ComponentName component = intent.resolveActivity(from.getPackageManager());
        String started = component == null ? String.valueOf(intent) : component.getClassName();
        if (!type.getName().equals(started)) {
            throw new AssertionError("expected " + type.getName() + " to start, but " + started + " did");
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the next started activity's intent. */
    public static Intent nextIntent(Activity from) {
        ShadowActivity shadow = shadowOf(from);
        waitUntil(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    /** The visible text view under {@code root} whose text is {@code text}, or null. */
    public static View findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = findText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The device is a cash register: the acquirer app the manifest names is installed. */
    public static void cashRegister() {
        PackageInfo acquirer = new PackageInfo();
        acquirer.packageName = "com.mivaro.pos.acquirer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(acquirer);
    }

    /** Runs the main looper (the clock moving on) until the condition holds; fails after a while. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            idle();
        }
    }

    /**
     * Lets the requests still under way answer within this test: an answer posted to the main
     * looper after the test ends would run at the next test's start, before its app is up.
     */
    public static void settle() {
        for (int i = 0; i < 30; i++) {
            idle();
        }
    }

    /** Lets background work finish and its results, and delayed posts, run on the main looper. */
    public static void idle() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * What the stand-in answers at an address that the app hands a web view or a player (neither
     * loads anything under Robolectric); fails unless the address is answered.
     */
    public static String fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != 200) {
                throw new AssertionError(url + " answers " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(url, e);
        }
    }

    /**
     * Fills the login page and submits it; returns when the page closes (logged in) or shows its
     * message (refused).
     */
    public static void submitLogin(LsyLoginActivity login, String account, String password) {
        ShadowToast.reset();
        ((EditText) login.findViewById(R.id.et_lsy_login_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_lsy_login_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_lsy_login_protocol)).setChecked(true);
        login.findViewById(R.id.btn_lsy_login).performClick();
        waitUntil(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
    }

    /** The user taps "next" on the permission page and grants what the app asks for. */
    private static void answerPermissions(AppPermissionActivity page) {
        page.findViewById(R.id.tv_permission_next).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(page).getLastRequestedPermission();
        if (request != null) {
            // the system's permission dialog, which the user answers
            shadowOf(page).getNextStartedActivity();
            shadowOf(page.getApplication()).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
    }

    /** Brings up the activity that the intent (started by {@code from}) names. */
    @SuppressWarnings("unchecked")
    private static Activity bringUp(Activity from, Intent intent) {
        ComponentName component = intent.resolveActivity(from.getPackageManager());
        if (component == null) {
            throw new AssertionError("started an activity the app doesn't hold: " + intent);
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError("started an unknown activity: " + intent, e);
        }
    }
}
