package com.mivaro.mobile.epa.NetworkKits.net;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application for the network kit: its request queue and kit helpers need a context.
 */
public class NetworkKitsConfig {
    private static NetworkKitsConfig instance;
    private Context context;

    public static synchronized NetworkKitsConfig getInstance() {
        if (instance == null) {
            instance = new NetworkKitsConfig();
        }
        return instance;
    }

    public void init(Application application) {
        if (application != null) {
            context = application.getApplicationContext();
        }
    }

    public Context getContext() {
        return context;
    }
}
