package com.mivaro.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.RealWidgets;
import com.mivaro.mobile.pscassistant.StartFlow;
import com.mivaro.mobile.pscassistant.base.entrance.ui.MainActivity;
import com.mivaro.mobile.pscassistant.base.splash.ui.InitialActivity;
import com.mivaro.mobile.pscassistant.detail.B2B.ui.LsyProductDetailActivity;
import com.mivaro.mobile.pscassistant.workbench.order.ui.MSTOrderDetailActivity;
import com.mivaro.mobile.ucwv.ui.WebViewActivity;
import com.mivaro.screenshot.capture.ScreenshotPopup;
import com.mivaro.screenshot.capture.ScreenshotUtils;
import com.mivaro.screenshot.ui.ChooseFeedbackTypeActivity;
import com.mivaro.screenshot.ui.SnapShotEditActivity;
import com.umeng.message.PushAgent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.lang.reflect.Field;

import stub.backend.Backend;

/** The services' jobs (statistics, push, screenshot feedback) from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealWidgets.Tabs.class, RealWidgets.TabSpecs.class, RealWidgets.Spinners.class, RealWidgets.NoSdkSandbox.class})
public class ServicesJobsTest {

    /** Lets the requests still under way answer within this test, so none runs into the next one's start. */
    @After
    public void letRequestsAnswer() {
        StartFlow.settle();
    }

    /** The pages of the start and a tab click are recorded by the SA statistics and uploaded to the stand-in. */
    @Test
    public void pageVisitsAndClicksAreUploaded() {
        MainActivity main = StartFlow.loginToMain();
        main.setCurrentTab(4);
        JsonObject data = Backend.start().store().data("services");
        StartFlow.waitUntil(() -> uploaded(data, "lsypos030175") && uploaded(data, "LsyLoginActivity"));
    }

    private static boolean uploaded(JsonObject data, String text) {
        synchronized (data) {
            return data.getAsJsonObject("saEvents").toString().contains(text);
        }
    }

    /** A push notification that is tapped opens the order that its message names. */
    @Test
    public void tappedPushOpensItsOrder() {
        MainActivity main = StartFlow.loginToMain();
        String message = "{\"msg_id\":\"m1\",\"body\":{\"title\":\"新订单\",\"text\":\"订单待处理\",\"after_open\":\"go_custom\","
                + "\"custom\":\"{\\\"action\\\":\\\"snstoreTypeCode=3300&addId=10001001\\\"}\"}}";
        main.sendBroadcast(new Intent(PushAgent.ACTION_MESSAGE).putExtra(PushAgent.EXTRA_MESSAGE, message).putExtra(PushAgent.EXTRA_CLICKED, true));

        Intent opened = StartFlow.nextIntent(main);
        assertEquals(MSTOrderDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("10001001", opened.getStringExtra("order_code"));
    }

    /** A pushed notice opened from the launcher (its message in the splash's intent) opens the goods page it names after the main page. */
    @Test
    public void pushFromTheSplashOpensItsPage() {
        MainActivity first = StartFlow.loginToMain();
        Intent push = first.getPackageManager().getLaunchIntentForPackage(first.getPackageName())
                .putExtra("pushMsg", "{\"title\":\"新品\",\"action\":\"snstoreTypeCode=1002&addId=P_000000000102345678\"}");
        InitialActivity splash = Robolectric.buildActivity(InitialActivity.class, push).setup().get();

        MainActivity main = StartFlow.next(splash, MainActivity.class);
        Intent opened = StartFlow.nextIntent(main);
        assertEquals(LsyProductDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("000000000102345678", opened.getStringExtra(main.getString(R.string.FLAG_CMMDTY_CODE)));
    }

    /**
     * A screenshot taken on the main page offers feedback: the popup opens the feedback types, the
     * feedback editor takes a stroke and its confirm saves the shot and opens the feedback page.
     */
    @Test
    public void screenshotIsEditedAndSentAsFeedback() throws Exception {
        // the popup's static watcher of an earlier test's application (one per process in the app) goes
        Field watcher = ScreenshotPopup.class.getDeclaredField("watcher");
        watcher.setAccessible(true);
        watcher.set(null, null);
        MainActivity main = StartFlow.loginToMain();
        File shot = new File(main.getExternalCacheDir(), "Pictures/Screenshots/Screenshot_01.png");
        // no file under the path: Robolectric's legacy graphics can't draw the RGB_565 bitmap that the
        // editor would decode from it, so the editor shows no image and the strokes alone are sent
        MatrixCursor media = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED});
        media.addRow(new Object[]{shot.getPath(), System.currentTimeMillis() / 1000});
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaProvider(media));
        main.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        StartFlow.waitUntil(() -> shadowOf(main.getApplication()).getLatestPopupWindow() != null);

        shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().performClick();
        ChooseFeedbackTypeActivity types = StartFlow.next(main, ChooseFeedbackTypeActivity.class);
        types.findViewById(R.id.rl_feedback).performClick();
        SnapShotEditActivity editor = StartFlow.next(types, SnapShotEditActivity.class);
        StartFlow.idle();
        View image = editor.findViewById(R.id.image_view);
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 30, 40, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 30, 40, 0));
        assertTrue(editor.findViewById(R.id.tv_revoke).isEnabled());
        editor.findViewById(R.id.tv_confirm).performClick();

        Intent page = StartFlow.nextIntent(editor);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("background");
        assertTrue(url, url.contains("feedBack/#/home?") && url.endsWith("&Screenshots=1"));
        assertTrue(new File(ScreenshotUtils.getScreenshotDir(), "screenshot.jpg").length() > 0);
    }

    /** The media store's images, as the system's provider answers a query for the newest. */
    public static class MediaProvider extends ContentProvider {
        private final Cursor images;

        public MediaProvider(Cursor images) {
            this.images = images;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return images;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
