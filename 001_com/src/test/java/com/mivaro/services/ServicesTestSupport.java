package com.mivaro.services;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;

import java.util.function.BooleanSupplier;

import stub.backend.Backend;

/** The services' tests: the backend stand-in in the "local" environment, and waiting for its data. */
final class ServicesTestSupport {

    static JsonObject startLocal() {
        Backend backend = Backend.start();
        UrlConfig.LOCAL_BASE = "http://127.0.0.1:" + backend.port() + "/";
        UrlConfig.initEnvironment("local");
        return backend.store().data("services");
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
