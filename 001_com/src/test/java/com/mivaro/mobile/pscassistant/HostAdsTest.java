package com.mivaro.mobile.pscassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mivaro.mobile.pscassistant.base.entrance.ui.MainActivity;
import com.mivaro.mobile.pscassistant.base.splash.ui.AdvertisingActivity;
import com.mivaro.mobile.pscassistant.base.splash.ui.InitialActivity;
import com.mivaro.mobile.pscassistant.common.utils.AdvertisingUtil;
import com.mivaro.mobile.pscassistant.base.entrance.bean.MSTAdvertiseContentResp;
import com.mivaro.mobile.pscassistant.goods.list.ui.MSTGoodsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Supplier;

import stub.backend.Backend;

/** The store's advertising: the home ad on the way back to the main screen, the splash ad on the next start. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealWidgets.Tabs.class, RealWidgets.TabSpecs.class, RealWidgets.Spinners.class, RealWidgets.NoSdkSandbox.class})
public class HostAdsTest {

    /** With the home ad switched on, coming back to the main screen shows the store's ad; its picture opens the goods it names. */
    @Test
    public void homeAdShowsOnReturnAndOpensItsGoods() {
        withSwitch("posHomeSwitch", () -> {
            MainActivity main = StartFlow.loginToMain();
            waitForPicture(AdvertisingUtil.HOME_AD_CONTENT);
            // the user comes back to the main screen (the app's own "home" intent)
            Dialog ad = adDialogAfterReturn(main);
            ImageView picture = (ImageView) ad.findViewById(R.id.iv_ad_img);
            assertTrue(picture.getDrawable() instanceof BitmapDrawable);
            picture.performClick();
            Intent goods = StartFlow.nextIntent(main);
            assertEquals(MSTGoodsListActivity.class.getName(), goods.getComponent().getClassName());
            assertEquals("空调", goods.getStringExtra("keyword"));
            return null;
        });
    }

    /** With the splash ad switched on, the next start shows the store's splash ad, then the main screen at the study tab. */
    @Test
    public void splashAdShowsOnTheNextStart() {
        withSwitch("posScreenSwitch", () -> {
            MainActivity main = StartFlow.loginToMain();
            waitForPicture(AdvertisingUtil.SPLASH_AD_CONTENT);
            // started again from the launcher, still logged in
            InitialActivity splash = Robolectric.buildActivity(InitialActivity.class,
                    main.getPackageManager().getLaunchIntentForPackage(main.getPackageName())).setup().get();
            AdvertisingActivity ad = StartFlow.next(splash, AdvertisingActivity.class);
            assertTrue(((ImageView) ad.findViewById(R.id.iv_advertising)).getDrawable() instanceof BitmapDrawable);
            // the count-down ends on the main screen, at the study tab
            MainActivity after = StartFlow.next(ad, MainActivity.class);
            StartFlow.idle();
            assertEquals(3, after.getCurrentTab());
            return null;
        });
    }

    /** Waits until the main screen has fetched the store's ad of that place and its picture. */
    private static void waitForPicture(int place) {
        StartFlow.waitUntil(() -> {
            MSTAdvertiseContentResp.DataBean.AdvertisingVO ad = AdvertisingUtil.getValidAdContent(place);
            return ad != null && AdvertisingUtil.getLocalBitmap(ad.getLocalImagePath()) != null;
        });
    }

    /** The ad dialog shown when the app brings the user back to the main screen, if any. */
    private static Dialog adDialogAfterReturn(MainActivity main) {
        ShadowDialog.reset();
        Intent home = new Intent(main, MainActivity.class).putExtra("main_tab_index", 0).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        main.onNewIntent(home);
        StartFlow.idle();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.iv_ad_img) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** Turns a switch of the stand-in's switch config on for the test, and back afterwards. */
    private static <T> T withSwitch(String key, Supplier<T> test) {
        JsonObject found = null;
        for (JsonElement e : Backend.start().store().data("host").getAsJsonArray("switches")) {
            if (key.equals(e.getAsJsonObject().get("key").getAsString())) {
                found = e.getAsJsonObject();
            }
        }
        String old = found.get("value").getAsString();
        found.addProperty("value", "1");
        try {
            return test.get();
        } finally {
            found.addProperty("value", old);
        }
    }
}
