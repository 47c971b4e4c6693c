package com.mivaro.service.ebuy.service.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.mivaro.mobile.ebuy.snsdk.database.SuningDBHelper;
import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.service.ebuy.config.SuningUrl;
import com.mivaro.service.ebuy.service.location.model.Province;
import com.mivaro.service.ebuy.service.location.model.SNAddress;
import com.mivaro.service.ebuy.service.location.task.ProvinceTask;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.backend.Backend;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationDataTest {
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() {
        SuningSP.init(RuntimeEnvironment.getApplication());
        SuningUrl.initLocal("http://127.0.0.1:" + Backend.start().port() + "/");
    }

    private void waitFor(int count) throws InterruptedException {
        for (int i = 0; i < 500 && results.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, results.size());
    }

    /** Provinces come from the address service once, then from the local database. */
    @Test
    public void provincesAreFetchedOnceThenReadFromTheDatabase() throws Exception {
        SuningDBHelper helper = SuningDBHelper.getInstance(RuntimeEnvironment.getApplication(), 1);
        Handler handler = new Handler(Looper.getMainLooper(), msg -> results.add(msg.obj));
        ProvinceTask fromNet = new ProvinceTask();
        fromNet.setOnResultListener(new SuningNetTask.OnResultListener() {
            @Override
            public <T> void onResult(SuningNetTask<T> task, SuningNetResult result) {
                results.add(result.getData());
            }
        });
        fromNet.execute(helper, handler);
        waitFor(1);
        SuningUrl.initLocal("http://127.0.0.1:" + Backend.start().port() + "/missing/");
        new ProvinceTask().execute(helper, handler);
        waitFor(2);
        List<?> cached = (List<?>) results.get(1);
        assertEquals(2, cached.size());
        assertEquals("江苏省", ((Province) cached.get(0)).getName());
    }

    /** A located city name gives the city's codes; an unknown one gives none. */
    @Test
    public void cityCodesAreFoundByName() throws Exception {
        LocationService service = new LocationService();
        service.queryAddressByCityName("南京市", results::add);
        service.queryAddressByCityName("火星市", results::add);
        waitFor(2);
        SNAddress nanjing = (SNAddress) (results.get(0) != null ? results.get(0) : results.get(1));
        assertEquals("025", nanjing.getCityB2CCode());
        assertEquals("江苏省", nanjing.getProvinceName());
        assertTrue(results.get(0) == null || results.get(1) == null);
    }
}
