package com.mivaro.mobile.components.media.ppvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.RealWidgets;
import com.mivaro.mobile.pscassistant.StartFlow;
import com.mivaro.mobile.pscassistant.base.entrance.ui.MainActivity;
import com.mivaro.mobile.pscassistant.detail.ui.ProductDetailActivity;
import com.mivaro.mobile.pscassistant.goods.list.ui.MSTGoodsListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

import stub.backend.Backend;

/**
 * The player jobs from the app's start: the goods video of the goods detail (category tab, goods
 * list, detail, its gallery's play label) played, paused, sought and played to its end; the
 * pre-roll and pause ads; the play statistics; a video that can't be opened.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealWidgets.Tabs.class, RealWidgets.TabSpecs.class, RealWidgets.Spinners.class, RealWidgets.NoSdkSandbox.class})
public class PlayerJobsTest {

    @Before
    public void media() {
        // the device's media: every address an 8 s film, prepared in 300 ms
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(8000, 300));
    }

    /** Lets the requests still under way answer within this test, so none runs into the next one's start. */
    @After
    public void letRequestsAnswer() {
        StartFlow.settle();
    }

    @Test
    public void goodsVideoPlaysPausesSeeksAndCompletes() {
        SuningVideoView video = startGoodsVideo();
        StartFlow.waitUntil(video::isPlaying);

        video.performClick();
        ImageView play = (ImageView) controls(video).getChildAt(0);
        play.performClick();
        StartFlow.waitUntil(() -> !video.isPlaying());
        video.seekTo(6000);
        play.performClick();
        StartFlow.waitUntil(() -> video.isPlaying() && video.getCurrentPosition() >= 6000);

        StartFlow.waitUntil(() -> video.getVideoInfo().isCompleted());
        assertFalse(video.isPlaying());
        assertEquals(8000, ((SeekBar) controls(video).getChildAt(2)).getMax());
        assertEquals(View.VISIBLE, controls(video).getVisibility());
    }

    @Test
    public void prerollCountsDownThenPauseShowsItsAd() {
        Backend backend = Backend.start();
        int starts = adStarts(backend, "pre-store-week");
        SuningVideoView video = startGoodsVideo();
        StartFlow.waitUntil(() -> text(video, "广告 5 秒"));
        assertEquals(starts + 1, adStarts(backend, "pre-store-week"));

        StartFlow.waitUntil(video::isPlaying);
        assertFalse(text(video, "广告"));
        video.pause();
        StartFlow.waitUntil(() -> pauseAd(video) != null);
        video.start();
        StartFlow.waitUntil(video::isPlaying);
        assertNull(pauseAd(video));
    }

    @Test
    public void playedVideoIsCountedByTheStatistics() {
        SuningVideoView video = startGoodsVideo();
        String url = video.getVideoInfo().getVideoUrl();
        StartFlow.waitUntil(() -> video.getVideoInfo().isCompleted());

        JsonObject data = Backend.start().store().data("player");
        StartFlow.waitUntil(() -> {
            synchronized (data) {
                JsonArray plays = data.getAsJsonArray("dacPlays");
                for (int i = 0; plays != null && i < plays.size(); i++) {
                    JsonObject play = plays.get(i).getAsJsonObject();
                    if (play.has("vid") && play.has("duration") && url.equals(play.get("vid").getAsString())
                            && "8".equals(play.get("duration").getAsString())) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Test
    public void videoThatCannotBeOpenedShowsTheDetailsMessage() {
        ProductDetailActivity detail = openGoodsDetail();
        SuningVideoView video = (SuningVideoView) first(detail.findViewById(R.id.viewPager_image_show), SuningVideoView.class);
        // the goods video's address can't be opened
        ShadowMediaPlayer.addException(DataSource.toDataSource(video.getVideoInfo().getVideoUrl()), new IOException("404"));
        click(detail.findViewById(R.id.iv_video_show_lable));
        String message = video.getContext().getString(R.string.act_commodity_video_reload);
        StartFlow.waitUntil(() -> text(video, message));
        assertFalse(video.isPlaying());
    }

    /** The goods detail's video, its play label tapped. */
    private static SuningVideoView startGoodsVideo() {
        ProductDetailActivity detail = openGoodsDetail();
        click(detail.findViewById(R.id.iv_video_show_lable));
        return (SuningVideoView) first(detail.findViewById(R.id.viewPager_image_show), SuningVideoView.class);
    }

    /** The goods detail of the air conditioner with a video, from the category tab. */
    private static ProductDetailActivity openGoodsDetail() {
        MainActivity main = StartFlow.loginToMain();
        main.setCurrentTab(0);
        View page = main.getCurrentFragment().getView();
        StartFlow.waitUntil(() -> StartFlow.findText(page, "变频挂机") != null);
        click(StartFlow.findText(page, "变频挂机"));
        MSTGoodsListActivity list = StartFlow.next(main, MSTGoodsListActivity.class);
        StartFlow.waitUntil(() -> StartFlow.findText(list.getWindow().getDecorView(), "变频空调 1.5 匹") != null);
        click(StartFlow.findText(list.getWindow().getDecorView(), "变频空调 1.5 匹"));
        ProductDetailActivity detail = StartFlow.next(list, ProductDetailActivity.class);
        StartFlow.waitUntil(() -> detail.findViewById(R.id.iv_video_show_lable) != null
                && detail.findViewById(R.id.iv_video_show_lable).isShown());
        return detail;
    }

    private static ViewGroup controls(SuningVideoView video) {
        return (ViewGroup) video.getChildAt(video.getChildCount() - 1);
    }

    /** The pause ad's picture, beside the hidden anchor in the pause ad layer. */
    private static ImageView pauseAd(SuningVideoView video) {
        ViewGroup layer = (ViewGroup) video.getChildAt(1);
        for (int i = 1; i < layer.getChildCount(); i++) {
            if (layer.getChildAt(i) instanceof ImageView && ((ImageView) layer.getChildAt(i)).getDrawable() != null) {
                return (ImageView) layer.getChildAt(i);
            }
        }
        return null;
    }

    private static int adStarts(Backend backend, String adId) {
        JsonObject data = backend.store().data("player");
        synchronized (data) {
            JsonObject tracks = data.getAsJsonObject("tracks");
            JsonElement count = tracks == null || !tracks.has(adId) ? null : tracks.getAsJsonObject(adId).get("start");
            return count == null ? 0 : count.getAsInt();
        }
    }

    /** A shown text under the view that starts with {@code prefix}. */
    private static boolean text(View v, String prefix) {
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(prefix)) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (text(((ViewGroup) v).getChildAt(i), prefix)) {
                return true;
            }
        }
        return false;
    }

    private static View first(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = first(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the view or the nearest parent that takes clicks. */
    private static void click(View v) {
        assertNotNull(v);
        while (!v.hasOnClickListeners() && !v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        StartFlow.idle();
    }
}
