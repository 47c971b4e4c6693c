package com.mivaro.services;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

    /** The dialog fragment that the activity showed last. */
    static DialogFragment latestDialog(Activity activity) {
        DialogFragment found = null;
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                found = (DialogFragment) fragment;
            }
        }
        if (found == null) {
            throw new AssertionError("no dialog shows on " + activity);
        }
        return found;
    }

    /** The shown view under {@code view} whose text is {@code text}, or null. */
    static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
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
