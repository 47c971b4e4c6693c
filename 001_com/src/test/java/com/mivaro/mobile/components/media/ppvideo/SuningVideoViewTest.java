package com.mivaro.mobile.components.media.ppvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.backend.Backend;

/**
 * 商品视频在SuningVideoView（商品详情页用的播放器）里的播放、前贴与暂停广告、播放统计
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

    /** The pause ad image: an ImageView with a picture beside the hidden anchor of the pause ad layer. */
    private static ImageView pauseAdImage(SuningVideoView view) {
        ViewGroup layer = (ViewGroup) view.getChildAt(1);
        for (int i = 1; i < layer.getChildCount(); i++) {
            if (layer.getChildAt(i) instanceof ImageView && ((ImageView) layer.getChildAt(i)).getDrawable() != null) {
                return (ImageView) layer.getChildAt(i);
            }
        }
        return null;
    }

    private int adEvents(String adId, String event) {
        JsonObject tracks = backend.store().data("11-player").getAsJsonObject("tracks");
        if (tracks == null || !tracks.has(adId) || !tracks.getAsJsonObject(adId).has(event)) {
            return 0;
        }
        return tracks.getAsJsonObject(adId).get(event).getAsInt();
    }

    @Test
    public void playsPausesSeeksAndCompletesGoodsVideo() throws Exception {
        SuningVideoView view = videoView(base + "goods/video/1001.mp4");
        view.start();
        waitFor(view::isPlaying);

        view.pause();
        waitFor(() -> !view.isPlaying());
        view.seekTo(2000);
        view.start();
        waitFor(() -> view.isPlaying() && view.getCurrentPosition() >= 2000);

        waitFor(() -> view.getVideoInfo().isCompleted());
        assertFalse(view.isPlaying());
    }

    @Test
    public void showsPrerollCountdownThenPauseAd() throws Exception {
        int prerollStarts = adEvents("pre-store-week", "start");
        SuningVideoView view = videoView(base + "goods/video/1002.mp4");
        view.start();
        waitFor(() -> findText(view, "广告 5 秒") != null);
        assertEquals(prerollStarts + 1, adEvents("pre-store-week", "start"));

        waitFor(view::isPlaying);
        assertNull(findText(view, "广告"));

        view.pause();
        waitFor(() -> pauseAdImage(view) != null);
        view.start();
        waitFor(view::isPlaying);
        assertNull(pauseAdImage(view));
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

    @Test
    public void uploadsPlayStatisticsWhenVideoEnds() throws Exception {
        String url = base + "goods/video/1003.mp4";
        SuningVideoView view = videoView(url);
        view.start();
        waitFor(() -> view.getVideoInfo().isCompleted());

        waitFor(() -> {
            synchronized (backend.store().data("11-player")) {
                JsonArray plays = backend.store().data("11-player").getAsJsonArray("dacPlays");
                if (plays != null) {
                    for (JsonElement play : plays) {
                        if (url.equals(play.getAsJsonObject().get("vid").getAsString())) {
                            return "8".equals(play.getAsJsonObject().get("duration").getAsString());
                        }
                    }
                }
                return false;
            }
        });
    }

    @Test
    public void showsErrorWhenVideoCannotBeOpened() throws Exception {
        String url = base + "goods/video/missing.mp4";
        ShadowMediaPlayer.addException(DataSource.toDataSource(url), new IOException("404"));
        SuningVideoView view = videoView(url);
        view.setErrorText("视频加载失败，点击重新加载");
        view.start();

        waitFor(() -> findText(view, "视频加载失败") != null);
        assertFalse(view.isPlaying());
        assertNotNull(findText(view, "视频加载失败"));
    }
}
