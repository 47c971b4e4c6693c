package com.mivaro.mobile.components.media.ppvideo;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.common.config.UrlConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.backend.Backend;

/**
 * SuningVideoView（商品详情页用的播放器）的规则：前贴广告时暂停，倒计时停住，继续后接着倒计时
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SuningVideoViewTest {
    private Backend backend;
    private String base;

    @Before
    public void setUp() {
        backend = Backend.start();
        base = "http://127.0.0.1:" + backend.port() + "/";
        UrlConfig.LOCAL_BASE = base;
        UrlConfig.initEnvironment("local");
        // 设备上的视频：每个地址都是8秒的片子，准备300毫秒
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(8000, 300));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
    }

    private SuningVideoView videoView(String url) {
        Activity activity = Robolectric.setupActivity(Activity.class);
        SuningVideoView view = new SuningVideoView(activity);
        activity.setContentView(view);
        view.setVideoPath(url);
        return view;
    }

    private static TextView findText(View view, String prefix) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && ((TextView) view).getText().toString().startsWith(prefix)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void pauseDuringPrerollHoldsTheAdUntilResumed() throws Exception {
        SuningVideoView view = videoView(base + "goods/video/1004.mp4");
        view.start();
        waitFor(() -> findText(view, "广告 4 秒") != null);

        view.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotNull(findText(view, "广告 4 秒"));

        view.start();
        waitFor(() -> findText(view, "广告 3 秒") != null);
        waitFor(view::isPlaying);
    }
}
