package com.mivaro.services;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.sastatistics.StatisticsProcessor;
import com.mivaro.statistics.StatisticsCore;

import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import stub.backend.Backend;

/** 10-services tests: the backend stand-in in the "local" environment, and waiting for its data. */
final class ServicesTestSupport {

    static JsonObject startLocal() {
        Backend backend = Backend.start();
        // a fresh process: no statistics left started on the application of an earlier test
        ReflectionHelpers.setField(ReflectionHelpers.getStaticField(StatisticsProcessor.class, "service"), "context", null);
        ReflectionHelpers.setStaticField(StatisticsCore.class, "instance", null);
        UrlConfig.LOCAL_BASE = "http://127.0.0.1:" + backend.port() + "/";
        UrlConfig.initEnvironment("local");
        return backend.store().data("10-services");
    }

    static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 800; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }
}
