package com.mivaro.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mivaro.sastatistics.StatisticsProcessor;
import com.mivaro.service.ebuy.service.statistics.IPagerStatistics;
import com.mivaro.service.ebuy.service.statistics.StatisticsData;
import com.mivaro.service.ebuy.service.statistics.StatisticsManager;
import com.mivaro.service.ebuy.service.statistics.StatisticsTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SaStatisticsTest {

    /** A page visit and a click, reported as SuningActivity and the click helpers report them, reach the stand-in. */
    @Test
    public void pageVisitAndClickAreUploaded() throws Exception {
        JsonObject data = ServicesTestSupport.startLocal();
        StatisticsProcessor.init(RuntimeEnvironment.getApplication(), "pscassistant");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IPagerStatistics page = new IPagerStatistics() {
            public boolean isPagerStatisticsEnable() { return true; }
            public String getPagerStatistics() { return "pgtitle:workbench"; }
            public void pagerStatisticsOnResume() { }
            public void pagerStatisticsOnPause() { }
            public StatisticsData getPageStatisticsData() { return null; }
        };

        StatisticsManager.getInstance().getSAStatistics().pagerOnResume(activity, page);
        StatisticsTools.customEvent("click", "clickno$@$clickName", "1201001$@$order");
        StatisticsManager.getInstance().getSAStatistics().pagerOnPause(activity, page);

        JsonObject events = data.getAsJsonObject("saEvents");
        assertTrue(ServicesTestSupport.waitUntil(() -> events.has("1") && events.has("5")));
        JsonObject visit = events.getAsJsonArray("1").get(0).getAsJsonObject();
        assertEquals("pgtitle:workbench", visit.get("pageName").getAsString());
        JsonArray clicks = events.getAsJsonArray("5");
        JsonObject click = clicks.get(clicks.size() - 1).getAsJsonObject();
        assertEquals("click", click.get("eventType").getAsString());
        assertEquals("order", click.getAsJsonObject("eventInfo").get("clickName").getAsString());
    }
}
