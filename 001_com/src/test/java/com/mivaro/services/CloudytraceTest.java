package com.mivaro.services;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonObject;
import com.mivaro.mobile.ebuy.snsdk.statistics.BPSTools;
import com.mivaro.statistics.CloudytraceStatisticsProcessor;
import com.mivaro.statistics.StatisticsCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CloudytraceTest {

    /** Business failures reported through BPSTools are queued and, past ten, uploaded to the stand-in. */
    @Test
    public void businessFailuresAreUploaded() throws Exception {
        JsonObject data = ServicesTestSupport.startLocal();
        Application app = RuntimeEnvironment.getApplication();
        CloudytraceStatisticsProcessor.setAppKey("pscassistant").setEnv(0).enableCrash(false).start(app);
        assertTrue(ServicesTestSupport.waitUntil(() -> StatisticsCore.getInstance().isEnabled()));

        for (int i = 0; i < 11; i++) {
            BPSTools.fail(app, "login", "passport/login.do", "E" + i, "refused " + i);
        }

        JsonObject uploads = data.getAsJsonObject("uploads");
        assertTrue(ServicesTestSupport.waitUntil(() -> uploads.has("sendQueueBusi")));
        String record = uploads.getAsJsonArray("sendQueueBusi").get(0).getAsJsonObject().get("key_data").getAsString();
        assertTrue(record, record.contains("refused 10"));
    }
}
